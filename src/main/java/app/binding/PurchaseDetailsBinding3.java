/*
 * Binds the activity_purchase layout under a LinearLayout root, exposing 34 required children as
 * final fields: buttons, frames, ConstraintLayout groups, purchase info rows, a slider, images and
 * many text views. inflate creates the tree and passes it to bind. bind looks each child up by ID
 * in a fixed order, then hands all of them to the private constructor, which stores several under
 * field names differing from their parameters. Any missing child ends binding with a
 * NullPointerException naming the first absent ID, so a partial binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.mypurchase.PromoCodeView;
import com.evdatec.designsystem.view.mypurchase.PurchaseInfoView;
import com.evdatec.designsystem.view.mypurchase.PurchaseSlider;
import com.evdatec.designsystem.view.mypurchase.StatefulGPayButton;
import com.evdatec.designsystem.view.toolbar.IndigoToolbar;

/**
 * Binding for activity_purchase. Some fields do not share their layout ID: coordinator, toolbar,
 * subtitleText, divider and divider2 are bound from purchaseCoordinator, purchaseToolbar,
 * purchaseSubtitleText, purchaseDivider and purchaseDivider2. The fields TicketActivity reads by
 * its own names are bound from these IDs: btnTicketConfirm from secondaryButton, flTicketProgress
 * and flGPayButton from overlayFrame and bottomFrame, gPromoCode and gTicketDuration from
 * promoGroup and detailsGroup, pivTicketPromoCodeItem, pivTicketCardItem, pivTicketCarParkItem and
 * pivTicketItem from priceInfo, dateInfo, locationInfo and vehicleInfo, psTicket from slider,
 * tvTicketTotalPrice and tvTicketTotalPriceLabel from totalText and priceText. Renaming those IDs
 * in the layout means changing bind as well.
 */
public final class PurchaseDetailsBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatefulGPayButton gPayButton;

  @NonNull
  public final SecondaryButton btnTicketConfirm;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout flTicketProgress;

  @NonNull
  public final FrameLayout flGPayButton;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the Group references.
   * Toggling gPromoCode or gTicketDuration therefore shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group gPromoCode;

  @NonNull
  public final Group gTicketDuration;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * Typed as the design-system PromoCodeView; the lookup in bind throws ClassCastException if the
   * promoCodeView element in the layout is of another class.
   */
  @NonNull
  public final PromoCodeView promoCodeView;

  @NonNull
  public final PurchaseInfoView pivTicketPromoCodeItem;

  @NonNull
  public final PurchaseInfoView pivTicketCardItem;

  @NonNull
  public final PurchaseInfoView pivTicketCarParkItem;

  @NonNull
  public final PurchaseInfoView pivTicketItem;

  @NonNull
  public final PurchaseSlider psTicket;

  /**
   * A Space takes up room in the layout but draws nothing; bind still treats it as required.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final IndigoToolbar toolbar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvTicketTotalPriceLabel;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView vehicleText;

  @NonNull
  public final TextView tvTicketTotalPrice;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView noteText;

  /**
   * divider and divider2 are plain View instances with no narrower type, so any element carrying
   * their IDs satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * This is the only place where parameters named after layout IDs are paired with the field names
   * callers use. bind passes all 35 arguments by position, and many share a type: eleven TextView,
   * four PurchaseInfoView, four ImageView, two FrameLayout, two Group and two View. Swapping two
   * same-typed arguments, either here or in the call, still compiles but binds the wrong views.
   */
  private PurchaseDetailsBinding3(@NonNull LinearLayout rootView,
      @NonNull StatefulGPayButton gPayButton, @NonNull SecondaryButton secondaryButton,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout overlayFrame,
      @NonNull FrameLayout bottomFrame, @NonNull Group promoGroup, @NonNull Group detailsGroup,
      @NonNull ImageView logoImage, @NonNull ImageView iconImage, @NonNull ImageView arrowImage,
      @NonNull ImageView closeImage, @NonNull PromoCodeView promoCodeView,
      @NonNull PurchaseInfoView priceInfo, @NonNull PurchaseInfoView dateInfo,
      @NonNull PurchaseInfoView locationInfo, @NonNull PurchaseInfoView vehicleInfo,
      @NonNull PurchaseSlider slider, @NonNull Space spacer, @NonNull CoordinatorLayout coordinator,
      @NonNull ScrollView scrollView, @NonNull IndigoToolbar toolbar,
      @NonNull TextView headerText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView dateText, @NonNull TextView locationText, @NonNull TextView vehicleText,
      @NonNull TextView totalText, @NonNull TextView discountText, @NonNull TextView taxText,
      @NonNull TextView feeText, @NonNull TextView noteText, @NonNull View divider,
      @NonNull View divider2) {
    this.rootView = rootView;
    this.gPayButton = gPayButton;
    this.btnTicketConfirm = secondaryButton;
    this.contentLayout = contentLayout;
    this.flTicketProgress = overlayFrame;
    this.flGPayButton = bottomFrame;
    this.gPromoCode = promoGroup;
    this.gTicketDuration = detailsGroup;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.closeImage = closeImage;
    this.promoCodeView = promoCodeView;
    // The four PurchaseInfoView rows are taken in the order priceInfo, dateInfo, locationInfo,
    // vehicleInfo. Reorder them only together with the argument list in bind.
    this.pivTicketPromoCodeItem = priceInfo;
    this.pivTicketCardItem = dateInfo;
    this.pivTicketCarParkItem = locationInfo;
    this.pivTicketItem = vehicleInfo;
    this.psTicket = slider;
    this.spacer = spacer;
    this.coordinator = coordinator;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.tvTicketTotalPriceLabel = priceText;
    this.dateText = dateText;
    this.locationText = locationText;
    this.vehicleText = vehicleText;
    this.tvTicketTotalPrice = totalText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.feeText = feeText;
    this.noteText = noteText;
    this.divider = divider;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Every bound field lies below this root, because bind searches only its children.
    return rootView;
  }

  @NonNull
  public static PurchaseDetailsBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseDetailsBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind then casts to LinearLayout. A given parent only supplies layout params at this step.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseDetailsBinding3 bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported below.
    int id;
    // Lookups run in the same order as the constructor's arguments. id is overwritten before each
    // one, so a break leaves it naming the failing child. For example, if both promoGroup and
    // noteText are absent, promoGroup is reported because it is checked earlier.
    missingId: {
      id = R.id.gPayButton;
      // findChildViewById returns null when no child matches, and also when rootView is not a
      // ViewGroup; in that case this first lookup already fails and gPayButton is reported.
      StatefulGPayButton gPayButton = ViewBindings.findChildViewById(rootView, id);
      if (gPayButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      SecondaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.overlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.bottomFrame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.promoGroup;
      // A Group is itself a view in the hierarchy, so it is found by ID like any other child.
      Group promoGroup = ViewBindings.findChildViewById(rootView, id);
      if (promoGroup == null) {
        break missingId;
      }

      id = R.id.detailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.promoCodeView;
      PromoCodeView promoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = R.id.priceInfo;
      PurchaseInfoView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.dateInfo;
      PurchaseInfoView dateInfo = ViewBindings.findChildViewById(rootView, id);
      if (dateInfo == null) {
        break missingId;
      }

      id = R.id.locationInfo;
      PurchaseInfoView locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.vehicleInfo;
      PurchaseInfoView vehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }

      id = R.id.slider;
      PurchaseSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Only the purchase-prefixed ID satisfies this lookup; a view with a plain coordinator ID
      // elsewhere in the layout is not used. The same holds for the toolbar, subtitle and divider
      // lookups below.
      id = R.id.purchaseCoordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.purchaseToolbar;
      IndigoToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.purchaseSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.vehicleText;
      TextView vehicleText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.taxText;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.feeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.purchaseDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.purchaseDivider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // All 34 children were found by this point. The cast throws ClassCastException if the root
      // is not a LinearLayout, which can happen when bind is called on a view not inflated from
      // this layout.
      return new PurchaseDetailsBinding3((LinearLayout) rootView, gPayButton, secondaryButton,
          contentLayout, overlayFrame, bottomFrame, promoGroup, detailsGroup, logoImage, iconImage,
          arrowImage, closeImage, promoCodeView, priceInfo, dateInfo, locationInfo, vehicleInfo,
          slider, spacer, coordinator, scrollView, toolbar, headerText, subtitleText, priceText,
          dateText, locationText, vehicleText, totalText, discountText, taxText, feeText, noteText,
          divider, divider2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the missing view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
