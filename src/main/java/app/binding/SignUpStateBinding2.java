/*
 * Wraps R.layout.sign_up_state_2, whose views are a toolbar, a SignUpStateBar, a scroll view, an
 * inner LinearLayout, three FrameLayouts and a TransparentButton. The no-argument-parent inflate
 * delegates to the three-argument one, which inflates without attaching, adds the root to the
 * parent only on request, and then calls bind. bind resolves each child by id and builds the
 * binding, or throws with the name of the first id it could not find. The resulting fields are
 * final references set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.TransparentButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;
import com.evdatec.ui.signup.SignUpStateBar;

/**
 * Holds the views of R.layout.sign_up_state_2. The root must be a LinearLayout, and every field is
 * required.
 */
public final class SignUpStateBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.main_layout, the same id name that sign_up_form reads into billingContainer.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout endFrame;

  /**
   * Filled from R.id.footer_container, read here as a FrameLayout.
   */
  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Filled from R.id.skip_button via the constructor's skipButton parameter.
   */
  @NonNull
  public final TransparentButton transparentButton;

  @NonNull
  public final FrameLayout startFrame;

  @NonNull
  public final SignUpStateBar stateBar;

  @NonNull
  public final IndigoToolbar toolbar;

  /**
   * Arguments are positional, and endFrame, footerFrame and startFrame are all FrameLayout, so
   * reordering those three still compiles but binds the wrong frames.
   */
  private SignUpStateBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout endFrame,
      @NonNull FrameLayout footerFrame, @NonNull ScrollView scrollView,
      @NonNull TransparentButton skipButton, @NonNull FrameLayout startFrame,
      @NonNull SignUpStateBar stateBar, @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.endFrame = endFrame;
    this.footerFrame = footerFrame;
    this.scrollView = scrollView;
    this.transparentButton = skipButton;
    this.startFrame = startFrame;
    this.stateBar = stateBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpStateBinding2 inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpStateBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; addView below attaches the
    // root, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.sign_up_state_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpStateBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Every lookup records its id and breaks out on null, jumping past the constructor to the
    // error below. Because main_layout is searched first, it is reported whenever it is absent,
    // whatever else is missing.
    missingId: {
      id = R.id.main_layout;
      // The assignment casts the generic findChildViewById result, so a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TransparentButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.start_frame;
      FrameLayout startFrame = ViewBindings.findChildViewById(rootView, id);
      if (startFrame == null) {
        break missingId;
      }

      id = R.id.end_frame;
      FrameLayout endFrame = ViewBindings.findChildViewById(rootView, id);
      if (endFrame == null) {
        break missingId;
      }

      id = R.id.state_bar;
      SignUpStateBar stateBar = ViewBindings.findChildViewById(rootView, id);
      if (stateBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.footer_container;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type. The arguments
      // follow constructor order, which differs from the lookup order above.
      return new SignUpStateBinding2((LinearLayout) rootView, contentLayout, endFrame, footerFrame,
          scrollView, skipButton, startFrame, stateBar, toolbar);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
