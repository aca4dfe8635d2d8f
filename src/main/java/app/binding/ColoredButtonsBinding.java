/*
 * Binds the views of R.layout.colored_buttons, a LinearLayout holding a colored border button, a
 * secondary button and a title. inflate creates the hierarchy and calls bind, which looks up the
 * three children in order and throws a NullPointerException naming the first missing id. Otherwise
 * it builds an immutable holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.ColoredBorderButton;
import com.evdatec.designsystem.view.button.SecondaryButton;

public final class ColoredButtonsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColoredBorderButton coloredButton;

  @NonNull
  public final SecondaryButton secondaryButton;

  @NonNull
  public final TextView titleText;

  private ColoredButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull ColoredBorderButton coloredButton, @NonNull SecondaryButton secondaryButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coloredButton = coloredButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added by hand with addView
   * after inflating with attachment off.
   */
  @NonNull
  public static ColoredButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.colored_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColoredButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coloredButton;
      ColoredBorderButton coloredButton = (ColoredBorderButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coloredButton == null) {
        break missingId;
      }

      // secondaryButton is filled from R.id.coloredSecondaryButton, not from an id named like the
      // field.
      id = R.id.coloredSecondaryButton;
      SecondaryButton secondaryButton = (SecondaryButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed; a root of another
      // type then throws ClassCastException.
      return new ColoredButtonsBinding((LinearLayout) rootView, coloredButton, secondaryButton,
          titleText);
    }
    // If, say, R.id.titleText is the only missing id, the message ends in ":id/titleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
