package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.edittext.SignUpInputTextField;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the sign_up_form views. rootView and containerView are the same CoordinatorLayout.
 */
public final class SignUpFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SecondaryButton submitButton;

  @NonNull
  public final SignUpInputTextField emailField;

  @NonNull
  public final FrameLayout emailFrame;

  @NonNull
  public final SignUpInputTextField passwordField;

  @NonNull
  public final SignUpInputTextField confirmField;

  @NonNull
  public final SignUpInputTextField nameField;

  @NonNull
  public final SignUpInputTextField phoneField;

  @NonNull
  public final FrameLayout phoneFrame;

  @NonNull
  public final SignUpInputTextField addressField;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final CoordinatorLayout containerView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final IndigoToolbar toolbar;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * helpIcon sits fifth here but later among the fields. Six SignUpInputTextField parameters and
   * two FrameLayouts can be reordered without a compile error, and a swap would bind one input to
   * another's field. Keep the call in bind aligned with this list.
   */
  private SignUpFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SecondaryButton submitButton, @NonNull SignUpInputTextField emailField,
      @NonNull FrameLayout emailFrame, @NonNull ImageView helpIcon,
      @NonNull SignUpInputTextField passwordField, @NonNull SignUpInputTextField confirmField,
      @NonNull SignUpInputTextField nameField, @NonNull SignUpInputTextField phoneField,
      @NonNull FrameLayout phoneFrame, @NonNull SignUpInputTextField addressField,
      @NonNull CoordinatorLayout containerView, @NonNull ImageView logoImage,
      @NonNull IndigoToolbar toolbar, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.emailField = emailField;
    this.emailFrame = emailFrame;
    this.passwordField = passwordField;
    this.confirmField = confirmField;
    this.nameField = nameField;
    this.phoneField = phoneField;
    this.phoneFrame = phoneFrame;
    this.addressField = addressField;
    this.helpIcon = helpIcon;
    this.containerView = containerView;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element are not applied until the caller
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent build the root's layout params.
    View root = inflater.inflate(R.layout.sign_up_form, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpFormBinding bind(@NonNull View rootView) {
    // Each missing child breaks out so the failing id can be reported.
    int id;
    missingId: {
      id = R.id.submitButton;
      SecondaryButton submitButton = (SecondaryButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.emailField;
      SignUpInputTextField emailField = (SignUpInputTextField) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailFrame;
      FrameLayout emailFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailFrame == null) {
        break missingId;
      }

      id = R.id.helpIcon;
      ImageView helpIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.passwordField;
      SignUpInputTextField passwordField = (SignUpInputTextField) ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.confirmField;
      SignUpInputTextField confirmField = (SignUpInputTextField) ViewBindings.findChildViewById(rootView, id);
      if (confirmField == null) {
        break missingId;
      }

      id = R.id.nameField;
      SignUpInputTextField nameField = (SignUpInputTextField) ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.phoneField;
      SignUpInputTextField phoneField = (SignUpInputTextField) ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.phoneFrame;
      FrameLayout phoneFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneFrame == null) {
        break missingId;
      }

      id = R.id.addressField;
      SignUpInputTextField addressField = (SignUpInputTextField) ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a CoordinatorLayout throws
      // ClassCastException here rather than the missing-id error.
      CoordinatorLayout containerView = (CoordinatorLayout) rootView;

      id = R.id.logoImage;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = (IndigoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // containerView is passed twice, as rootView and as containerView.
      return new SignUpFormBinding(containerView, submitButton, emailField,
          emailFrame, helpIcon, passwordField, confirmField, nameField, phoneField, phoneFrame,
          addressField, containerView, logoImage, toolbar, footerLayout);
    }
    // Only the first missing id is reported, because the block exits on the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
