/*
 * Binds a layout rooted in a FrameLayout that holds a form with a number input, an expiry date
 * view, two sign-up fields, a label, an icon, a submit button and surrounding containers. inflate
 * builds the view tree and delegates to bind. bind resolves eleven children by ID in a fixed order
 * and either returns a fully populated holder or throws, naming the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdatec.designsystem.view.ExpiryDateView;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.edittext.EditTextWithError;
import com.evdatec.designsystem.view.edittext.SignUpInputTextField;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpiryDateFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final SecondaryButton submitButton;

  @NonNull
  public final EditTextWithError numberInputField;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ExpiryDateView expiryDateView;

  @NonNull
  public final SignUpInputTextField firstSignUpField;

  @NonNull
  public final SignUpInputTextField secondSignUpField;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * Each argument is stored in the field at the same position, and all arguments come from bind,
   * which has already rejected any null view.
   */
  private ExpiryDateFormBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout formContainer, @NonNull SecondaryButton submitButton,
      @NonNull EditTextWithError numberInputField, @NonNull TextView labelText,
      @NonNull ExpiryDateView expiryDateView, @NonNull SignUpInputTextField firstSignUpField,
      @NonNull SignUpInputTextField secondSignUpField, @NonNull ImageView iconImage,
      @NonNull RelativeLayout bottomLayout, @NonNull ScrollView scrollView,
      @NonNull LinearLayout footerContainer) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.submitButton = submitButton;
    this.numberInputField = numberInputField;
    this.labelText = labelText;
    this.expiryDateView = expiryDateView;
    this.firstSignUpField = firstSignUpField;
    this.secondSignUpField = secondSignUpField;
    this.iconImage = iconImage;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.footerContainer = footerContainer;
  }

  /**
   * Narrows the return type to FrameLayout, so callers can use the root's layout-specific API
   * directly.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpiryDateFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and the root is added below when asked, so the result is the inflated
    // root itself. The parent is still passed so that layout params fit it, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(2131558494, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpiryDateFormBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block so that the failure path after it can read the ID of
    // whichever lookup broke out.
    int id;
    missingId: {
      // Lookups run one after another and stop at the first null. If everything up to the submit
      // button is found but the number input is missing, id is left at 2131362245 and no later IDs
      // are tried.
      id = 2131362041;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = 2131362244;
      SecondaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362245;
      EditTextWithError numberInputField = ViewBindings.findChildViewById(rootView, id);
      if (numberInputField == null) {
        break missingId;
      }

      id = 2131362246;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362247;
      ExpiryDateView expiryDateView = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateView == null) {
        break missingId;
      }

      id = 2131362248;
      SignUpInputTextField firstSignUpField = ViewBindings.findChildViewById(rootView, id);
      if (firstSignUpField == null) {
        break missingId;
      }

      id = 2131362249;
      SignUpInputTextField secondSignUpField = ViewBindings.findChildViewById(rootView, id);
      if (secondSignUpField == null) {
        break missingId;
      }

      id = 2131362251;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362477;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362489;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363492;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The unchecked cast requires the inflated
      // root to be a FrameLayout.
      return new ExpiryDateFormBinding((FrameLayout) rootView, formContainer, submitButton,
          numberInputField, labelText, expiryDateView, firstSignUpField, secondSignUpField,
          iconImage, bottomLayout, scrollView, footerContainer);
    }
    // Only a break reaches this line. The ID is turned into its resource name so the thrown
    // message says which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
