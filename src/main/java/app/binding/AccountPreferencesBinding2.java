/*
 * Binds the views of R.layout.account_preferences to final fields so callers reach them without
 * repeated id lookups. inflate builds the hierarchy and hands its root to bind, and bind can also
 * be called on a root inflated elsewhere. bind looks up fourteen child views in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names its id. When
 * all are found it passes them to the private constructor. The resulting object holds nothing
 * beyond these references, all set once and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.evdatec.R;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;
import com.evdatec.ui.accountpage.accountpreferences.AccountPreferencesItemView;

public final class AccountPreferencesBinding2 implements androidx.viewbinding.ViewBinding {
  /**
   * Only reachable through getRoot; it is the same view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLoadingView;

  /**
   * Filled from R.id.group.
   */
  @NonNull
  public final Group gSubscriptionItem;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView icon;

  /**
   * switchAutoRenew and switchSubscription are filled from R.id.firstItem and R.id.secondItem, so
   * their names say nothing about the ids.
   */
  @NonNull
  public final AccountPreferencesItemView switchAutoRenew;

  @NonNull
  public final AccountPreferencesItemView switchSubscription;

  @NonNull
  public final IndigoToolbar toolbar;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView thirdLabel;

  /**
   * mapButton is filled from R.id.valueText and tvQrCodeDisabled from R.id.descriptionText.
   */
  @NonNull
  public final TextView mapButton;

  @NonNull
  public final TextView tvQrCodeDisabled;

  @NonNull
  public final View divider;

  /**
   * Only bind calls this, and only after every lookup returned a view, so the arguments are stored
   * without further checks.
   */
  private AccountPreferencesBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLoadingView, @NonNull Group gSubscriptionItem, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView icon,
      @NonNull AccountPreferencesItemView switchAutoRenew,
      @NonNull AccountPreferencesItemView switchSubscription, @NonNull IndigoToolbar toolbar,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull AppCompatTextView thirdLabel, @NonNull TextView mapButton,
      @NonNull TextView tvQrCodeDisabled, @NonNull View divider) {
    this.rootView = rootView;
    this.flLoadingView = flLoadingView;
    this.gSubscriptionItem = gSubscriptionItem;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.icon = icon;
    this.switchAutoRenew = switchAutoRenew;
    this.switchSubscription = switchSubscription;
    this.toolbar = toolbar;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.mapButton = mapButton;
    this.tvQrCodeDisabled = tvQrCodeDisabled;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static AccountPreferencesBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPreferencesBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when parent is given it still supplies layout
    // params. Attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.account_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required view is missing the exception is
    // thrown with the root already left inside parent.
    return bind(root);
  }

  @NonNull
  public static AccountPreferencesBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw after this block, and id still holds the id
    // whose lookup failed.
    missingId: {
      // flLoadingView comes from R.id.preferencesContainer and toolbar from R.id.preferencesToolbar,
      // not from ids named like the fields.
      id = R.id.preferencesContainer;
      // findChildViewById searches below rootView, not rootView itself; if a view of another type
      // carries the id, this cast throws ClassCastException instead of reaching the missing-id
      // path.
      FrameLayout flLoadingView = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flLoadingView == null) {
        break missingId;
      }

      id = R.id.group;
      Group gSubscriptionItem = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gSubscriptionItem == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.firstItem;
      AccountPreferencesItemView switchAutoRenew = (AccountPreferencesItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchAutoRenew == null) {
        break missingId;
      }

      id = R.id.secondItem;
      AccountPreferencesItemView switchSubscription = (AccountPreferencesItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchSubscription == null) {
        break missingId;
      }

      id = R.id.preferencesToolbar;
      IndigoToolbar toolbar = (IndigoToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      AppCompatTextView firstLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      AppCompatTextView secondLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      AppCompatTextView thirdLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView mapButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView tvQrCodeDisabled = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeDisabled == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // passes all lookups and then fails with ClassCastException.
      return new AccountPreferencesBinding2((ConstraintLayout) rootView, flLoadingView, gSubscriptionItem,
          startGuideline, endGuideline, icon, switchAutoRenew, switchSubscription, toolbar, firstLabel,
          secondLabel, thirdLabel, mapButton, tvQrCodeDisabled, divider);
    }
    // getResourceName returns the full package:type/entry name. When several views are absent only
    // the first in lookup order is reported; if only R.id.icon is absent, the message ends in
    // ":id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
