/*
 * Binds the activity_promo_code_success layout, whose root must be a ScrollView, and exposes its
 * image, guideline and three text views as final fields. inflate creates the tree and passes it to
 * bind. bind looks up five required children in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.evdatec.R;

public final class InfoScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView image;

  /**
   * A Guideline only positions other views and is not drawn, yet bind still requires it to exist.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  /**
   * The lookup's generic return type is taken from the local variable in bind. If the layout
   * element is not a MaterialTextView, the assignment there throws ClassCastException instead of
   * returning null.
   */
  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView footerText;

  private InfoScrollBinding(@NonNull ScrollView rootView, @NonNull ImageView image,
      @NonNull Guideline guideline, @NonNull TextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.image = image;
    this.guideline = guideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so the returned root is the ScrollView
    // itself. Adding it to parent is a separate step that needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_promo_code_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoScrollBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // The label lets any failed lookup jump past the return to the error path, with id still set
    // to the ID just tried.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerText;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, for example when bind is given
      // a view inflated from another layout.
      return new InfoScrollBinding((ScrollView) rootView, image, guideline, titleText, subtitleText,
          footerText);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
