/*
 * Binds the fr_signup_details layout to typed references for twenty children found by ID, plus its
 * LinearLayout root. Both inflate forms end in bind, which searches for the children in a fixed
 * order and throws a NullPointerException naming the first absent ID. When all children are found,
 * bind also reuses the root as footerLayout and passes everything to the constructor by position.
 * Many arguments share the SignUpInputTextField or CheckBoxWithError type, so the constructor's
 * parameter order alone ties each ID to its field.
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
import com.evdatec.designsystem.view.CheckBoxWithError;
import com.evdatec.designsystem.view.IndigoSwitch;
import com.evdatec.designsystem.view.button.ColoredBorderButton;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.edittext.SignUpInputTextField;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;
import com.evdatec.ui.signup.SignUpStateBar;

public final class SignUpDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final IndigoToolbar toolbar;

  @NonNull
  public final SignUpStateBar stateBar;

  @NonNull
  public final SignUpInputTextField firstNameField;

  @NonNull
  public final SignUpInputTextField emailField;

  @NonNull
  public final SignUpInputTextField passwordField;

  /**
   * Holds the SignUpInputTextField found under the confirmPasswordField ID.
   */
  @NonNull
  public final SignUpInputTextField confirmEmailField;

  @NonNull
  public final SignUpInputTextField phoneField;

  /**
   * Holds the SignUpInputTextField found under the addressField ID.
   */
  @NonNull
  public final SignUpInputTextField lastNameField;

  /**
   * Holds the SignUpInputTextField found under the cityField ID.
   */
  @NonNull
  public final SignUpInputTextField cpfField;

  @NonNull
  public final IndigoSwitch newsletterSwitch;

  @NonNull
  public final ScrollView scrollView;

  /**
   * All three checkboxes are required; a layout without any one of them makes bind throw.
   */
  @NonNull
  public final CheckBoxWithError checkboxTerms;

  @NonNull
  public final CheckBoxWithError checkboxPrivacy;

  @NonNull
  public final CheckBoxWithError checkboxMarketing;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final LinearLayout buttonRow;

  /**
   * Refers to the root LinearLayout itself, the same object that getRoot returns, not a separate
   * child view.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SecondaryButton nextButton;

  @NonNull
  public final ColoredBorderButton borderButton;

  /**
   * The parameters follow the lookup order in bind, with footerLayout last. Swapping two arguments
   * of the same type compiles but moves views into the wrong fields.
   */
  private SignUpDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull FrameLayout frame, @NonNull CheckBoxWithError checkboxTerms,
      @NonNull CheckBoxWithError checkboxPrivacy, @NonNull CheckBoxWithError checkboxMarketing,
      @NonNull SignUpInputTextField firstNameField, @NonNull ScrollView scrollView,
      @NonNull SecondaryButton nextButton, @NonNull SignUpInputTextField emailField,
      @NonNull SignUpInputTextField passwordField,
      @NonNull SignUpInputTextField confirmPasswordField,
      @NonNull SignUpInputTextField phoneField, @NonNull IndigoSwitch newsletterSwitch,
      @NonNull ColoredBorderButton borderButton, @NonNull SignUpInputTextField addressField,
      @NonNull SignUpInputTextField cityField, @NonNull SignUpStateBar stateBar,
      @NonNull LinearLayout sectionLayout, @NonNull IndigoToolbar toolbar,
      @NonNull LinearLayout buttonRow, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.container = container;
    this.frame = frame;
    this.checkboxTerms = checkboxTerms;
    this.checkboxPrivacy = checkboxPrivacy;
    this.checkboxMarketing = checkboxMarketing;
    this.firstNameField = firstNameField;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.confirmEmailField = confirmPasswordField;
    this.phoneField = phoneField;
    this.newsletterSwitch = newsletterSwitch;
    this.borderButton = borderButton;
    this.lastNameField = addressField;
    this.cpfField = cityField;
    this.stateBar = stateBar;
    this.sectionLayout = sectionLayout;
    this.toolbar = toolbar;
    this.buttonRow = buttonRow;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form uses a null parent with no attachment, so the root is returned unattached and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it. The view is added afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fr_signup_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpDetailsBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so the error after the block reports exactly the
    // one that failed.
    int id;
    // Lookups stop at the first miss. For example, if checkboxTerms and toolbar were both missing,
    // the message names checkboxTerms, which is checked third, and toolbar is never searched for.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.checkboxTerms;
      CheckBoxWithError checkboxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTerms == null) {
        break missingId;
      }

      id = R.id.checkboxPrivacy;
      CheckBoxWithError checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.checkboxMarketing;
      CheckBoxWithError checkboxMarketing = ViewBindings.findChildViewById(rootView, id);
      if (checkboxMarketing == null) {
        break missingId;
      }

      id = R.id.firstNameField;
      SignUpInputTextField firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      SecondaryButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.emailField;
      SignUpInputTextField emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.passwordField;
      SignUpInputTextField passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      // The confirmPasswordField lookup is later stored in the confirmEmailField field.
      id = R.id.confirmPasswordField;
      SignUpInputTextField confirmPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = R.id.phoneField;
      SignUpInputTextField phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.newsletterSwitch;
      IndigoSwitch newsletterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newsletterSwitch == null) {
        break missingId;
      }

      id = R.id.borderButton;
      ColoredBorderButton borderButton = ViewBindings.findChildViewById(rootView, id);
      if (borderButton == null) {
        break missingId;
      }

      id = R.id.addressField;
      SignUpInputTextField addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.cityField;
      SignUpInputTextField cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.stateBar;
      SignUpStateBar stateBar = ViewBindings.findChildViewById(rootView, id);
      if (stateBar == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast and reused. This step cannot fail with a missing
      // ID, only with ClassCastException if the root is not a LinearLayout.
      LinearLayout footerLayout = (LinearLayout) rootView;

      // This line runs only after all twenty lookups have succeeded. The root is cast again to
      // fill the rootView field.
      return new SignUpDetailsBinding((LinearLayout) rootView, container, frame, checkboxTerms,
          checkboxPrivacy, checkboxMarketing, firstNameField, scrollView, nextButton, emailField,
          passwordField, confirmPasswordField, phoneField, newsletterSwitch, borderButton,
          addressField, cityField, stateBar, sectionLayout, toolbar, buttonRow, footerLayout);
    }
    // The numeric ID is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
