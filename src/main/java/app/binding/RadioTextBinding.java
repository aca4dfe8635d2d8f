/*
 * Binds the radio_text layout: a ConstraintLayout root with a title text view, a radio button and
 * a caption text view. inflate feeds the new tree to bind. bind looks the three ids up in order
 * and throws naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;

public final class RadioTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view found under radioTitleView; the constructor receives it as titleView and stores
   * it under this name.
   */
  @NonNull
  public final TextView balance;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Filled from the captionView id.
   */
  @NonNull
  public final TextView subtitleView;

  private RadioTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull RadioButton radioButton, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.balance = titleView;
    this.radioButton = radioButton;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.radio_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // As the first lookup, a missing radioTitleView breaks out at once and is the id named, even
      // if the other two are also absent.
      id = R.id.radioTitleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.captionView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the arguments follow the lookup order,
      // title first.
      return new RadioTextBinding((ConstraintLayout) rootView, titleView, radioButton,
          subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
