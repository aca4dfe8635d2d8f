/*
 * Gives direct, typed references to the views of the activity_list_item layout, so callers can
 * reach them without looking them up again. inflate builds the view tree from that layout, can add
 * it to a parent, and hands the root to bind. bind looks up each required child by ID in a fixed
 * order and stops at the first one that is absent, throwing an error that names that ID. When
 * every lookup succeeds, bind passes all the found views to the private constructor. Because
 * instances come only from bind, every public field of a returned binding refers to a real view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.MyActivityListItemButton;
import com.evdatec.designsystem.view.button.SecondaryButton;
import com.evdatec.designsystem.view.button.TransparentButton;

public final class ActivityListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityAddToWalletButton;

  @NonNull
  public final TransparentButton activityItemAltAddValidationButton;

  @NonNull
  public final SecondaryButton activityItemAltExtendButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final MyActivityListItemButton activityItemParkingPassBtn;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final MyActivityListItemButton secondButton;

  @NonNull
  public final MyActivityListItemButton activityItemReceiptBtn;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView secondValue;

  @NonNull
  public final MyActivityListItemButton activityItemExtendBtn;

  @NonNull
  public final MyActivityListItemButton activityItemPromoCodeBtn;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView thirdValue;

  @NonNull
  public final TextView fourthValue;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout activityListItemExpandLayout;

  @NonNull
  public final TextView activityListItemPromoCodeApplied;

  @NonNull
  public final LinearLayout llActivityItemVehicleBlock;

  /**
   * Private, so bind is the only way in. The arguments arrive in the order bind looked them up,
   * and each is stored unchanged in the field with the same parameter name.
   */
  private ActivityListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView activityAddToWalletButton,
      @NonNull TransparentButton activityItemAltAddValidationButton, @NonNull SecondaryButton activityItemAltExtendButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText,
      @NonNull ImageView thumbnailImage, @NonNull MyActivityListItemButton activityItemParkingPassBtn,
      @NonNull TextView firstLabel, @NonNull TextView firstValue,
      @NonNull MyActivityListItemButton secondButton, @NonNull MyActivityListItemButton activityItemReceiptBtn,
      @NonNull TextView secondLabel, @NonNull TextView secondValue,
      @NonNull MyActivityListItemButton activityItemExtendBtn, @NonNull MyActivityListItemButton activityItemPromoCodeBtn,
      @NonNull TextView thirdLabel, @NonNull TextView thirdValue, @NonNull TextView fourthValue,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout activityListItemExpandLayout,
      @NonNull TextView activityListItemPromoCodeApplied, @NonNull LinearLayout llActivityItemVehicleBlock) {
    this.rootView = rootView;
    this.activityAddToWalletButton = activityAddToWalletButton;
    this.activityItemAltAddValidationButton = activityItemAltAddValidationButton;
    this.activityItemAltExtendButton = activityItemAltExtendButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.thumbnailImage = thumbnailImage;
    this.activityItemParkingPassBtn = activityItemParkingPassBtn;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.secondButton = secondButton;
    this.activityItemReceiptBtn = activityItemReceiptBtn;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.activityItemExtendBtn = activityItemExtendBtn;
    this.activityItemPromoCodeBtn = activityItemPromoCodeBtn;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.headerLayout = headerLayout;
    this.activityListItemExpandLayout = activityListItemExpandLayout;
    this.activityListItemPromoCodeApplied = activityListItemPromoCodeApplied;
    this.llActivityItemVehicleBlock = llActivityItemVehicleBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params for the root
    // and does not attach it. When parent is null, the root gets no layout params from a parent.
    View root = inflater.inflate(R.layout.activity_list_item, parent, false);
    // Attaching happens here instead, so parent must be non-null whenever attachToParent is true,
    // or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree is checked at once, so a layout that lacks a required ID fails here and not
    // later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it holds the ID of the first missing view.
    // Lookups run in field order: if both titleText and activityListItemPromoCodeApplied are absent, the message names
    // titleText.
    missingId: {
      // findChildViewById returns null for an absent ID. The result is cast to the variable's type
      // at the assignment, so an ID that resolves to a view of another class throws
      // ClassCastException there and never reaches the missing-view path.
      id = R.id.iconImage;
      ImageView activityAddToWalletButton = ViewBindings.findChildViewById(rootView, id);
      if (activityAddToWalletButton == null) {
        break missingId;
      }

      id = R.id.transparentButton;
      TransparentButton activityItemAltAddValidationButton = ViewBindings.findChildViewById(rootView, id);
      if (activityItemAltAddValidationButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      SecondaryButton activityItemAltExtendButton = ViewBindings.findChildViewById(rootView, id);
      if (activityItemAltExtendButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.firstButton;
      MyActivityListItemButton activityItemParkingPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityItemParkingPassBtn == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.firstValue;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MyActivityListItemButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.thirdButton;
      MyActivityListItemButton activityItemReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityItemReceiptBtn == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.secondValue;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.fourthButton;
      MyActivityListItemButton activityItemExtendBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityItemExtendBtn == null) {
        break missingId;
      }

      id = R.id.fifthButton;
      MyActivityListItemButton activityItemPromoCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityItemPromoCodeBtn == null) {
        break missingId;
      }

      id = R.id.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.thirdValue;
      TextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.fourthValue;
      TextView fourthValue = ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout activityListItemExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityListItemExpandLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView activityListItemPromoCodeApplied = ViewBindings.findChildViewById(rootView, id);
      if (activityListItemPromoCodeApplied == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout llActivityItemVehicleBlock = ViewBindings.findChildViewById(rootView, id);
      if (llActivityItemVehicleBlock == null) {
        break missingId;
      }

      // Reached only after all 23 lookups have found a view. The root must itself be a
      // LinearLayout, or this cast throws ClassCastException.
      return new ActivityListItemBinding((LinearLayout) rootView, activityAddToWalletButton, activityItemAltAddValidationButton,
          activityItemAltExtendButton, titleText, subtitleText, dateText, thumbnailImage, activityItemParkingPassBtn,
          firstLabel, firstValue, secondButton, activityItemReceiptBtn, secondLabel, secondValue, activityItemExtendBtn,
          activityItemPromoCodeBtn, thirdLabel, thirdValue, fourthValue, headerLayout, activityListItemExpandLayout, activityListItemPromoCodeApplied,
          llActivityItemVehicleBlock);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a
    // "package:type/entry" name. For example, if R.id.dateText is absent, the first five lookups
    // succeed, id still holds R.id.dateText, and the message ends in ":id/dateText".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name, not as a null
    // field on a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
