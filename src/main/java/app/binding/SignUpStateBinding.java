/*
 * Gives typed references to the action button, state bar, title and toolbar of the sign_up_state
 * layout, whose root is a RelativeLayout. inflate creates the tree, with or without a parent, and
 * passes the root to bind. bind checks four IDs in order and throws at the first missing one.
 * Otherwise it builds the binding, so each public field refers to a real view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;
import com.evdatec.ui.signup.SignUpStateBar;

public final class SignUpStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SecondaryButton actionButton;

  @NonNull
  public final SignUpStateBar stateBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IndigoToolbar toolbar;

  private SignUpStateBinding(@NonNull RelativeLayout rootView,
      @NonNull SecondaryButton actionButton, @NonNull SignUpStateBar stateBar,
      @NonNull TextView titleText, @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.stateBar = stateBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView attaches the root and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sign_up_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Bound from R.id.state_action_button. stateBar and titleText are bound from the state_bar
      // and state_title_text IDs.
      id = R.id.state_action_button;
      SecondaryButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.state_bar;
      SignUpStateBar stateBar = ViewBindings.findChildViewById(rootView, id);
      if (stateBar == null) {
        break missingId;
      }

      id = R.id.state_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four views
      // have been found.
      return new SignUpStateBinding((RelativeLayout) rootView, actionButton, stateBar, titleText,
          toolbar);
    }
    // For example, a missing R.id.toolbar leaves id at that value after three successful lookups,
    // and the message ends in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
