/*
 * Binds a screen whose root is a CoordinatorLayout to thirteen typed children: two buttons, two
 * constraint Groups, two Guidelines, a progress bar, a frame layout, text and image views and an
 * inner ConstraintLayout. inflate creates the tree from a layout resource and passes it to bind,
 * which resolves every child by id and throws on the first absent one. Several lookups use local
 * names that differ from the fields they fill, so the constructor's assignments, not the local
 * names, decide which public field holds which view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Group disabledStateGroup;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Group enabledStateGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView qrCodeDescTv;

  /**
   * Arguments are matched by position, and the assignments rename several of them: firstGroup
   * becomes disabledStateGroup, secondGroup enabledStateGroup, overlayLayout loadingLayout,
   * titleText qrCodeDescTv and iconView qrCodeIv.
   */
  private CoordinatorScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button primaryButton, @NonNull Button secondaryButton,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull Guideline guideline,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout overlayLayout,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView footerText,
      @NonNull ImageView iconView, @NonNull Guideline secondGuideline,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.disabledStateGroup = firstGroup;
    this.enabledStateGroup = secondGroup;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.loadingLayout = overlayLayout;
    this.qrCodeDescTv = titleText;
    this.messageText = messageText;
    this.footerText = footerText;
    this.qrCodeIv = iconView;
    this.secondGuideline = secondGuideline;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if given, only supplies layout parameters; attaching
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(2131558530, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Each null lookup breaks out with id holding the missing id, so the exception below names the
    // first absent view in this order; for example, a missing progress bar leaves id at 2131362661
    // even if later views are also absent.
    missingId: {
      id = 2131361926;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131362204;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131362310;
      Group firstGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131362367;
      Group secondGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131362376;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131362661;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362719;
      FrameLayout overlayLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // The view under this id is stored in qrCodeDescTv by the constructor, not in a field named
      // titleText.
      id = 2131363113;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363114;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131363115;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363119;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131363367;
      Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = 2131363702;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast throws ClassCastException
      // if the tree's root is not a CoordinatorLayout.
      return new CoordinatorScreenBinding((CoordinatorLayout) rootView, primaryButton,
          secondaryButton, firstGroup, secondGroup, guideline, progressBar, overlayLayout, titleText,
          messageText, footerText, iconView, secondGuideline, contentLayout);
    }
    // The message carries the resource name resolved from id; an id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
