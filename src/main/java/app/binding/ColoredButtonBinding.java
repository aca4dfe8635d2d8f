/*
 * Binds a RelativeLayout-rooted layout with one LinearLayout and two buttons, resolving each child
 * by ID once. inflate creates the tree and delegates to bind, which either returns a binding with
 * all three views set or throws naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.view.button.ColoredBorderButton;
import com.evdatec.designsystem.view.button.SecondaryButton;

public final class ColoredButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ColoredBorderButton coloredBorderButton;

  @NonNull
  public final SecondaryButton secondaryButton;

  private ColoredButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ColoredBorderButton coloredBorderButton,
      @NonNull SecondaryButton secondaryButton) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.coloredBorderButton = coloredBorderButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColoredButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root for bind, while parent still
    // provides layout parameters. Joining the parent happens only through the addView call.
    View root = inflater.inflate(2131558737, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColoredButtonBinding bind(@NonNull View rootView) {
    int id;
    // The three checks run in ascending ID order. The first one that finds nothing jumps past the
    // return to the exception, leaving id at that failing value.
    missingId: {
      id = 2131362894;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362896;
      ColoredBorderButton coloredBorderButton = ViewBindings.findChildViewById(rootView, id);
      if (coloredBorderButton == null) {
        break missingId;
      }

      id = 2131362899;
      SecondaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so the root type is checked only when
      // every child exists.
      return new ColoredButtonBinding((RelativeLayout) rootView, linearLayout, coloredBorderButton,
          secondaryButton);
    }
    // Example: if the SecondaryButton under 2131362899 is the only view absent, the first two
    // checks pass and the message carries the resource name for 2131362899.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
