/*
 * Binds a LinearLayout-rooted sign-up form to a toolbar, a submit button and seven
 * SignUpInputTextField inputs. inflate, with or without a parent, builds the view tree from a
 * layout resource and passes it to bind. bind resolves every child by id and returns a binding
 * whose fields are all final, or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.edittext.SignUpInputTextField;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignUpFormBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignUpInputTextField addressField;

  @NonNull
  public final SignUpInputTextField confirmPasswordField;

  @NonNull
  public final SignUpInputTextField emailField;

  @NonNull
  public final SignUpInputTextField firstNameField;

  @NonNull
  public final SignUpInputTextField lastNameField;

  @NonNull
  public final SignUpInputTextField passwordField;

  @NonNull
  public final SignUpInputTextField phoneField;

  @NonNull
  public final SecondaryButton submitButton;

  @NonNull
  public final IndigoToolbar toolbar;

  /**
   * Parameters follow the lookup order in bind, with submitButton second, not the field
   * declaration order; a change to either must keep the two lists aligned by position.
   */
  private SignUpFormBinding4(@NonNull LinearLayout rootView,
      @NonNull SignUpInputTextField firstNameField,
      @NonNull SecondaryButton submitButton,
      @NonNull SignUpInputTextField lastNameField,
      @NonNull SignUpInputTextField emailField,
      @NonNull SignUpInputTextField passwordField,
      @NonNull SignUpInputTextField confirmPasswordField,
      @NonNull SignUpInputTextField phoneField, @NonNull SignUpInputTextField addressField,
      @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.firstNameField = firstNameField;
    this.submitButton = submitButton;
    this.lastNameField = lastNameField;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.confirmPasswordField = confirmPasswordField;
    this.phoneField = phoneField;
    this.addressField = addressField;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpFormBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, producing a detached root with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpFormBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout parameters because attachToRoot is false;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(2131558438, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpFormBinding4 bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // The nine lookups run in ascending id order and each null breaks out with id at the failed
    // value; with both the email and phone fields absent, id stays at 2131362024, the email id,
    // and only that view's name appears in the message.
    missingId: {
      id = 2131362021;
      SignUpInputTextField firstNameField = (SignUpInputTextField) ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = 2131362022;
      SecondaryButton submitButton = (SecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362023;
      SignUpInputTextField lastNameField = (SignUpInputTextField) ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = 2131362024;
      SignUpInputTextField emailField = (SignUpInputTextField) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = 2131362025;
      SignUpInputTextField passwordField = (SignUpInputTextField) ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = 2131362026;
      SignUpInputTextField confirmPasswordField = (SignUpInputTextField) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = 2131362027;
      SignUpInputTextField phoneField = (SignUpInputTextField) ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = 2131362028;
      SignUpInputTextField addressField = (SignUpInputTextField) ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      // Same id that ListScreenBinding resolves for its toolbar.
      id = 2131363487;
      IndigoToolbar toolbar = (IndigoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new SignUpFormBinding4((LinearLayout) rootView, firstNameField, submitButton,
          lastNameField, emailField, passwordField, confirmPasswordField, phoneField, addressField,
          toolbar);
    }
    // Reached only through break; getResourceName throws Resources.NotFoundException if id is not
    // a resource these Resources know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
