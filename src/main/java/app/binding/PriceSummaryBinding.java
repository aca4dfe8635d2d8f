/*
 * Binds an already inflated price summary view tree. It offers only bind, so the caller must
 * create the tree itself. The root must be a LinearLayout and is used both as the root and as
 * contentLayout. bind fetches seven children in order, from primary_button to total_text, and
 * throws NullPointerException naming the first id not found. A view of an unexpected class fails
 * its cast instead.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.button.TransparentButton;

public final class PriceSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SecondaryButton primaryButton;

  @NonNull
  public final TransparentButton cancelButton;

  @NonNull
  public final TextView titleText;

  /**
   * subtitleText comes from id second_subtext, and titleText from summary_title_text.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  private PriceSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SecondaryButton primaryButton,
      @NonNull TransparentButton cancelButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RelativeLayout footerLayout,
      @NonNull LinearLayout bottomLayout, @NonNull TextView priceText,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.primaryButton = primaryButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.priceText = priceText;
    this.totalText = totalText;
  }

  /**
   * Overrides the ViewBinding method with a narrower return type, so callers get the LinearLayout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any id is recorded, so a root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.primary_button;
      SecondaryButton primaryButton = (SecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TransparentButton cancelButton = (TransparentButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.summary_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.second_subtext;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.summary_footer_layout;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      return new PriceSummaryBinding(contentLayout, contentLayout, primaryButton,
          cancelButton, titleText, subtitleText, footerLayout, bottomLayout, priceText, totalText);
    }
    // For example, a tree with primary_button, cancel_button and summary_title_text but no
    // second_subtext reports second_subtext, and later ids such as price_text are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
