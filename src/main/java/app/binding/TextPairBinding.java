/*
 * Binds a ConstraintLayout root and its two TextView children. bind looks up the subtitle id, then
 * the title id, and throws NullPointerException with the resource name of the first one missing.
 * inflate inflates a layout resource, optionally adds it to parent, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView subtitleView;

  public final TextView titleView;

  private TextPairBinding(ConstraintLayout rootView, TextView subtitleView, TextView titleView) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so a break reports it; if both views are missing, 2131363083 is
    // reported because it is checked first.
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      id = 2131363083;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131363084;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed; another root class
      // throws ClassCastException here.
      return new TextPairBinding((ConstraintLayout) rootView, subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558774, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
