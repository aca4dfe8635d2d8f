/*
 * Binds the fragment_account_preferences layout. inflate builds the view tree and always hands it
 * to bind, which looks up eight required children under a LinearLayout root in a fixed order and
 * returns an instance holding them as final fields. Both paths share the same failure: a
 * NullPointerException naming the first child that could not be found. Instances come only from
 * bind, and their fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;
import com.evdatec.ui.accountpage.accountpreferences.AccountPreferencesItemView;

public final class AccountPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout container;

  /**
   * Resolved from the push_item ID rather than an ID matching this field name; bind must keep that
   * pairing if either name changes.
   */
  @NonNull
  public final AccountPreferencesItemView preferenceMyAccountPassAsHomePage;

  /**
   * Resolved from the divider ID.
   */
  @NonNull
  public final View preferenceBiometricAuthShadow;

  /**
   * Resolved from the email_item ID.
   */
  @NonNull
  public final AccountPreferencesItemView preferenceBiometricAuth;

  /**
   * Resolved from the divider2 ID.
   */
  @NonNull
  public final View preferenceMyAccountPassAsHomePageShadow;

  @NonNull
  public final AccountPreferencesItemView passwordItem;

  @NonNull
  public final IndigoToolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching it is
   * null.
   */
  private AccountPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout container,
      @NonNull AccountPreferencesItemView preferenceMyAccountPassAsHomePage, @NonNull View preferenceBiometricAuthShadow,
      @NonNull AccountPreferencesItemView preferenceBiometricAuth, @NonNull View preferenceMyAccountPassAsHomePageShadow,
      @NonNull AccountPreferencesItemView passwordItem, @NonNull IndigoToolbar toolbar) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.container = container;
    this.preferenceMyAccountPassAsHomePage = preferenceMyAccountPassAsHomePage;
    this.preferenceBiometricAuthShadow = preferenceBiometricAuthShadow;
    this.preferenceBiometricAuth = preferenceBiometricAuth;
    this.preferenceMyAccountPassAsHomePageShadow = preferenceMyAccountPassAsHomePageShadow;
    this.passwordItem = passwordItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root stays the layout's own LinearLayout, which
    // bind needs for its cast. A non-null parent still supplies layout params at this step.
    View root = inflater.inflate(R.layout.fragment_account_preferences, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPreferencesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // id is set before every lookup, so a break leaves it holding the ID that failed. For example,
    // if both container and toolbar are absent, container is checked first and is the one
    // reported.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.push_item;
      AccountPreferencesItemView preferenceMyAccountPassAsHomePage = ViewBindings.findChildViewById(rootView, id);
      if (preferenceMyAccountPassAsHomePage == null) {
        break missingId;
      }

      id = R.id.divider;
      View preferenceBiometricAuthShadow = ViewBindings.findChildViewById(rootView, id);
      if (preferenceBiometricAuthShadow == null) {
        break missingId;
      }

      id = R.id.email_item;
      AccountPreferencesItemView preferenceBiometricAuth = ViewBindings.findChildViewById(rootView, id);
      if (preferenceBiometricAuth == null) {
        break missingId;
      }

      id = R.id.divider2;
      View preferenceMyAccountPassAsHomePageShadow = ViewBindings.findChildViewById(rootView, id);
      if (preferenceMyAccountPassAsHomePageShadow == null) {
        break missingId;
      }

      id = R.id.password_item;
      AccountPreferencesItemView passwordItem = ViewBindings.findChildViewById(rootView, id);
      if (passwordItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and never matches the root itself. This
      // cast throws ClassCastException if rootView is not a LinearLayout.
      return new AccountPreferencesBinding((LinearLayout) rootView, coordinator, container,
          preferenceMyAccountPassAsHomePage, preferenceBiometricAuthShadow, preferenceBiometricAuth, preferenceMyAccountPassAsHomePageShadow, passwordItem, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, such as one ending in id/coordinator, so the message names the view
    // rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
