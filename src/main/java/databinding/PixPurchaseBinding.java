/*
 * Ties the views of the pix_purchase layout to typed fields. Either inflate overload builds the
 * layout and passes its root to bind. bind finds the close button, QR image and text, timer,
 * progress bar, and copy and retry buttons by id, in that order. It builds the binding only if all
 * seven are present, and otherwise throws naming the first one missing. getRoot returns the outer
 * LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

/**
 * Binding for pix_purchase (PixPurchaseActivity): the close button, the QR code image and text,
 * the remaining time, the loader, and the copy and retry buttons.
 */
public final class PixPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView qrCodeText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final Button retryButton;

  /**
   * Private, so a binding only ever comes from bind, with every view already found.
   */
  private PixPurchaseBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
      @NonNull ImageView qrCodeImage, @NonNull TextView qrCodeText, @NonNull TextView timerText,
      @NonNull ProgressBar progressBar, @NonNull Button copyButton, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeText = qrCodeText;
    this.timerText = timerText;
    this.progressBar = progressBar;
    this.copyButton = copyButton;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller places the returned root itself,
    // for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, and the addView below does the attaching instead.
    // parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pix_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixPurchaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id moves to each next view just before its lookup, so a break leaves it on the missing
      // one. For example, if pix_timer_text is absent, the close button, QR image and QR text are
      // found, and the exception names pix_timer_text.
      id = R.id.pix_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.pix_qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }
      id = R.id.pix_qr_code_text;
      TextView qrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeText == null) {
        break missingId;
      }
      id = R.id.pix_timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }
      id = R.id.pix_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.pix_copy_button;
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }
      id = R.id.pix_retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      // Reached only after all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new PixPurchaseBinding((LinearLayout) rootView, closeButton, qrCodeImage, qrCodeText,
          timerText, progressBar, copyButton, retryButton);
    }
    // getResourceName gives the full package:id/name form of the failing id, which the message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
