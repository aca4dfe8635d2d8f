/*
 * Binds a list row whose root LinearLayout is exposed both through getRoot and as the public field
 * layout, plus four children: a divider, an icon and two text views. inflate builds the row and
 * calls bind, which looks the children up by id and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;
  public final LinearLayout layout;
  public final TextView subtitleText;
  public final TextView titleText;
  public final View divider;

  private ItemRowBinding(LinearLayout rootView, LinearLayout layout, View divider, ImageView icon, TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.divider = divider;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558726, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    missingId: {
      // The root itself serves as layout; the cast throws ClassCastException before any lookup if
      // the root is not a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;

      // These four ids are the same ones HeaderBinding resolves, where they fill bottomDivider,
      // checkIcon, labelText and valueText; here they fill divider, icon, titleText and
      // subtitleText.
      id = 2131362755;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363006;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131363388;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363477;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ItemRowBinding((LinearLayout) rootView, layout, divider, icon, titleText,
          subtitleText);
    }
    // Reached only on a break, with id naming the first missing child; for example, a missing icon
    // gives 2131363006.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
