/*
 * Binds the views of R.layout.relative_buttons, a RelativeLayout with a title and two buttons.
 * inflate creates the hierarchy, adds it to parent by hand when asked, and calls bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first missing
 * id. Otherwise it returns an immutable holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdatec.R;

public final class RelativeButtonsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  private RelativeButtonsBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull Button firstButton, @NonNull Button secondButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent together with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.relative_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // titleText comes from R.id.relativeTitleText, not from an id named like the field.
      id = R.id.relativeTitleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes all three lookups and then throws
      // ClassCastException here.
      return new RelativeButtonsBinding((RelativeLayout) rootView, titleText, firstButton,
          secondButton);
    }
    // If only R.id.secondButton is absent, the message ends in ":id/secondButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
