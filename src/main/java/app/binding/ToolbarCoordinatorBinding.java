/*
 * Binds a CoordinatorLayout-rooted screen with a toolbar, an image view, a loading frame, a
 * constraint Group, two Guidelines and four text views inside a ConstraintLayout container. bind
 * looks up the container first, then takes the root itself as coordinatorLayout, and finds the
 * remaining eleven children in ascending ID order. The first missing child ends the search and
 * throws with its resource name. Otherwise every field is set on the returned binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

public final class ToolbarCoordinatorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The same object as rootView, set by casting the root in bind rather than by a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Found under 2131362358. The Guideline under 2131363231 goes to secondGuideline instead.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout flMyQrCodeLoading;

  /**
   * A ConstraintLayout Group, which only references other views, is still required here, so bind
   * throws if its ID is absent.
   */
  @NonNull
  public final Group gMyQrCodeDisabledState;

  @NonNull
  public final IndigoToolbar toolbar;

  @NonNull
  public final ImageView ivMyQrCode;

  @NonNull
  public final Guideline secondGuideline;

  /**
   * The four text views come from consecutive IDs 2131363545 to 2131363548, assigned in that order
   * to firstText, tvMyQrCodeDescription, thirdText and fourthText.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView tvMyQrCodeDescription;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  private ToolbarCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Guideline guideline, @NonNull FrameLayout flMyQrCodeLoading, @NonNull Group gMyQrCodeDisabledState,
      @NonNull IndigoToolbar toolbar, @NonNull ImageView ivMyQrCode,
      @NonNull Guideline secondGuideline, @NonNull TextView firstText, @NonNull TextView tvMyQrCodeDescription,
      @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.guideline = guideline;
    this.flMyQrCodeLoading = flMyQrCodeLoading;
    this.gMyQrCodeDisabledState = gMyQrCodeDisabledState;
    this.toolbar = toolbar;
    this.ivMyQrCode = ivMyQrCode;
    this.secondGuideline = secondGuideline;
    this.firstText = firstText;
    this.tvMyQrCodeDescription = tvMyQrCodeDescription;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root for bind. The parent gets the view only through
    // addView when attachToParent is true.
    View root = inflater.inflate(2131558732, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCoordinatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361968;
      // The container is checked before the root cast, so a missing container is reported even
      // when the root has the wrong type.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast follows the first lookup. A root that is not a CoordinatorLayout raises
      // ClassCastException once the container has been found, before the remaining lookups.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = 2131362358;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362454;
      FrameLayout flMyQrCodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (flMyQrCodeLoading == null) {
        break missingId;
      }

      id = 2131362484;
      Group gMyQrCodeDisabledState = ViewBindings.findChildViewById(rootView, id);
      if (gMyQrCodeDisabledState == null) {
        break missingId;
      }

      id = 2131362586;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362616;
      ImageView ivMyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMyQrCode == null) {
        break missingId;
      }

      id = 2131363231;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = 2131363545;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131363546;
      TextView tvMyQrCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMyQrCodeDescription == null) {
        break missingId;
      }

      id = 2131363547;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131363548;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // rootView is cast again here, so rootView and coordinatorLayout are one object.
      return new ToolbarCoordinatorBinding((CoordinatorLayout) rootView, container,
          coordinatorLayout, guideline, flMyQrCodeLoading, gMyQrCodeDisabledState, toolbar, ivMyQrCode, secondGuideline,
          firstText, tvMyQrCodeDescription, thirdText, fourthText);
    }
    // Example: if the image under 2131362616 and the last text view are both absent, the search
    // stops at 2131362616, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
