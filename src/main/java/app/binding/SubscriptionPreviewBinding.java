/*
 * Wraps the subscription_preview layout. Its ConstraintLayout root holds a toolbar, a scroll
 * container, a list, a frame, a badge row, three image views, six text labels, two divider views
 * and an action button. inflate creates the tree, optionally adds it to a parent, and passes the
 * root to bind. bind resolves each child id in a fixed order and constructs the binding only when
 * all of them exist. The root is stored twice, as rootView for getRoot and as contentLayout.
 * Several fields are bound to ids whose names differ from the field names, so the pairing in bind
 * shows which layout view each field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.ColoredBorderButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionPreviewBinding implements ViewBinding {
  /**
   * Same object as contentLayout, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColoredBorderButton actionButton;

  /**
   * Bound to R.id.iconFirst.
   */
  @NonNull
  public final AppCompatImageView ivPriceBreakdownCreditCard;

  /**
   * Bound to R.id.iconSecond.
   */
  @NonNull
  public final AppCompatImageView ivPriceBreakdownVehicle;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final LinearLayout badgeRow;

  /**
   * Main container for the preview content
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final IndigoToolbar toolbar;

  /**
   * Bound to R.id.labelFirst.
   */
  @NonNull
  public final AppCompatTextView tvPriceBreakdownAddCreditCardMessage;

  /**
   * Bound to R.id.labelSecond.
   */
  @NonNull
  public final AppCompatTextView tvPriceBreakdownAddVehicleMessage;

  /**
   * Bound to R.id.labelThird.
   */
  @NonNull
  public final AppCompatTextView tvPriceBreakdownCreditCard;

  @NonNull
  public final AppCompatTextView labelFourth;

  @NonNull
  public final AppCompatTextView labelFifth;

  /**
   * Bound to R.id.labelSixth.
   */
  @NonNull
  public final AppCompatTextView tvPriceBreakdownVehicle;

  /**
   * Plain View bound to R.id.line, so any view type in the layout satisfies it.
   */
  @NonNull
  public final View dividerTop;

  /**
   * Plain View bound to R.id.line2.
   */
  @NonNull
  public final View dividerBottom;

  /**
   * Parameters follow the order in which bind resolves the views. The root appears in the first
   * and seventh positions.
   */
  private SubscriptionPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColoredBorderButton actionButton, @NonNull AppCompatImageView ivPriceBreakdownCreditCard,
      @NonNull AppCompatImageView ivPriceBreakdownVehicle, @NonNull AppCompatImageView iconThird,
      @NonNull LinearLayout badgeRow, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout frameContainer, @NonNull RecyclerView itemList,
      @NonNull NestedScrollView scrollContainer, @NonNull IndigoToolbar toolbar,
      @NonNull AppCompatTextView tvPriceBreakdownAddCreditCardMessage, @NonNull AppCompatTextView tvPriceBreakdownAddVehicleMessage,
      @NonNull AppCompatTextView tvPriceBreakdownCreditCard, @NonNull AppCompatTextView labelFourth,
      @NonNull AppCompatTextView labelFifth, @NonNull AppCompatTextView tvPriceBreakdownVehicle,
      @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.ivPriceBreakdownCreditCard = ivPriceBreakdownCreditCard;
    this.ivPriceBreakdownVehicle = ivPriceBreakdownVehicle;
    this.iconThird = iconThird;
    this.badgeRow = badgeRow;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.itemList = itemList;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.tvPriceBreakdownAddCreditCardMessage = tvPriceBreakdownAddCreditCardMessage;
    this.tvPriceBreakdownAddVehicleMessage = tvPriceBreakdownAddVehicleMessage;
    this.tvPriceBreakdownCreditCard = tvPriceBreakdownCreditCard;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.tvPriceBreakdownVehicle = tvPriceBreakdownVehicle;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout attributes on the root are not turned into layout params, and
    // the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when requested, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.subscription_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPreviewBinding bind(@NonNull View rootView) {
    // Each missing child breaks out so the failing id can be reported.
    int id;
    // Lookup order decides which id a broken layout reports. With both toolbar and itemList
    // missing, the message names itemList because it is checked first.
    missingId: {
      id = R.id.actionButton;
      ColoredBorderButton actionButton = (ColoredBorderButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.iconFirst;
      AppCompatImageView ivPriceBreakdownCreditCard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPriceBreakdownCreditCard == null) {
        break missingId;
      }

      id = R.id.iconSecond;
      AppCompatImageView ivPriceBreakdownVehicle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPriceBreakdownVehicle == null) {
        break missingId;
      }

      id = R.id.iconThird;
      AppCompatImageView iconThird = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.badgeRow;
      LinearLayout badgeRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (badgeRow == null) {
        break missingId;
      }

      // The root cast sits between the badgeRow and frameContainer lookups, so a wrong root type
      // throws ClassCastException only after the first five ids resolved.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.frameContainer;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      IndigoToolbar toolbar = (IndigoToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.labelFirst;
      AppCompatTextView tvPriceBreakdownAddCreditCardMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBreakdownAddCreditCardMessage == null) {
        break missingId;
      }

      id = R.id.labelSecond;
      AppCompatTextView tvPriceBreakdownAddVehicleMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBreakdownAddVehicleMessage == null) {
        break missingId;
      }

      id = R.id.labelThird;
      AppCompatTextView tvPriceBreakdownCreditCard = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBreakdownCreditCard == null) {
        break missingId;
      }

      id = R.id.labelFourth;
      AppCompatTextView labelFourth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.labelFifth;
      AppCompatTextView labelFifth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = R.id.labelSixth;
      AppCompatTextView tvPriceBreakdownVehicle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBreakdownVehicle == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast is needed here because the field type is View.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.line2;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // Argument order must match the constructor parameter list. contentLayout is passed twice,
      // once as rootView and once as the contentLayout field.
      return new SubscriptionPreviewBinding(contentLayout, actionButton, ivPriceBreakdownCreditCard,
          ivPriceBreakdownVehicle, iconThird, badgeRow, contentLayout, frameContainer, itemList, scrollContainer,
          toolbar, tvPriceBreakdownAddCreditCardMessage, tvPriceBreakdownAddVehicleMessage, tvPriceBreakdownCreditCard, labelFourth, labelFifth, tvPriceBreakdownVehicle,
          dividerTop, dividerBottom);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
