/*
 * Binds the views of R.layout.sign_up_form, a CoordinatorLayout holding a scrolling form with
 * three input fields, a submit button, a toolbar and several containers. Both inflate overloads
 * end in bind, which resolves the children in a fixed order and throws a NullPointerException
 * naming the first missing id. The root is also exposed as the coordinatorLayout field. The holder
 * is immutable once built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.edittext.SignUpInputTextField;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class SignUpFormBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same object as rootView, since bind takes it from a cast of the root rather than a child
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final SecondaryButton submitButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final SignUpInputTextField emailField;

  @NonNull
  public final SignUpInputTextField sitfFirstNameField;

  @NonNull
  public final SignUpInputTextField sitfLastNameField;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IndigoToolbar toolbar;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Fourteen views plus the root arrive here only from bind after every lookup succeeded, so
   * nothing is rechecked.
   */
  private SignUpFormBinding3(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout linearLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout bottomFrame,
      @NonNull SecondaryButton submitButton, @NonNull ScrollView scrollView,
      @NonNull LinearLayout formLayout, @NonNull SignUpInputTextField emailField,
      @NonNull SignUpInputTextField sitfFirstNameField, @NonNull SignUpInputTextField sitfLastNameField,
      @NonNull TextView titleText, @NonNull IndigoToolbar toolbar,
      @NonNull LinearLayout buttonsContainer, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.linearLayout = linearLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomFrame = bottomFrame;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.formLayout = formLayout;
    this.emailField = emailField;
    this.sitfFirstNameField = sitfFirstNameField;
    this.sitfLastNameField = sitfLastNameField;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.buttonsContainer = buttonsContainer;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpFormBinding3 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params; the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpFormBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand afterwards; attachToParent true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.sign_up_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpFormBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast rather than looked up.
      // This cast sits inside the sequence, so a root that is not a CoordinatorLayout throws
      // ClassCastException after frameContainer and linearLayout are found and before any later id
      // is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.bottomFrame;
      FrameLayout bottomFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.submitButton;
      SecondaryButton submitButton = (SecondaryButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.formLayout;
      LinearLayout formLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.emailField;
      SignUpInputTextField emailField = (SignUpInputTextField) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      // sitfFirstNameField is filled from R.id.passwordField and sitfLastNameField from
      // R.id.confirmField; the names do not match the ids.
      id = R.id.passwordField;
      SignUpInputTextField sitfFirstNameField = (SignUpInputTextField) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sitfFirstNameField == null) {
        break missingId;
      }

      id = R.id.confirmField;
      SignUpInputTextField sitfLastNameField = (SignUpInputTextField) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sitfLastNameField == null) {
        break missingId;
      }

      id = R.id.signUpTitleText;
      // titleText comes from R.id.signUpTitleText.
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = (IndigoToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast a second time here; by this point the earlier cast has already succeeded,
      // so it cannot fail.
      return new SignUpFormBinding3((CoordinatorLayout) rootView, frameContainer, linearLayout,
          coordinatorLayout, bottomFrame, submitButton, scrollView, formLayout, emailField,
          sitfFirstNameField, sitfLastNameField, titleText, toolbar, buttonsContainer, footerLayout);
    }
    // Only the first missing id in lookup order is reported; with R.id.emailField absent the
    // message ends in ":id/emailField".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
