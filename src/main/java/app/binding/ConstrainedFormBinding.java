/*
 * Gives typed references to the views of the constrained_form layout, whose root is a
 * ConstraintLayout. inflate builds the tree, can add it to a parent, and passes the root to bind.
 * bind looks up thirteen child IDs in order and throws at the first that is missing. Otherwise it
 * passes them all to the private constructor, so each public field of a returned binding refers to
 * a real view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.ColoredBorderButton;

public final class ConstrainedFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ColoredBorderButton delete;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ConstraintLayout expandableView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private ConstrainedFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull Barrier topBarrier, @NonNull Barrier bottomBarrier, @NonNull View dividerView,
      @NonNull Space spacer, @NonNull ImageView iconImage, @NonNull TextView captionText,
      @NonNull ColoredBorderButton actionButton, @NonNull ImageView badgeImage,
      @NonNull ConstraintLayout innerLayout, @NonNull ImageView arrowImage,
      @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.dividerView = dividerView;
    this.spacer = spacer;
    this.iconImage = iconImage;
    this.captionText = captionText;
    this.delete = actionButton;
    this.badgeImage = badgeImage;
    this.expandableView = innerLayout;
    this.expand = arrowImage;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstrainedFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so parent only supplies layout params. addView below
    // attaches the root, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.constrained_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstrainedFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so a break leaves id holding the first missing
      // ID in this order.
      id = R.id.formTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topBarrier;
      Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.formIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ColoredBorderButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ConstrainedFormBinding((ConstraintLayout) rootView, titleText, topBarrier,
          bottomBarrier, dividerView, spacer, iconImage, captionText, actionButton, badgeImage,
          innerLayout, arrowImage, leftText, rightText);
    }
    // Builds the message from the resource name of the ID that failed. For example, a missing
    // R.id.spacer yields a name ending in ":id/spacer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
