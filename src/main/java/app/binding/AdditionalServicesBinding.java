/*
 * Gives typed, non-null references to the views of the additional_services layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind; bind looks up each child
 * by id in a fixed order and calls the private constructor only when all are found. A missing id
 * ends the lookup with a NullPointerException naming that id. Several public fields carry names
 * unlike the ids they are filled from, and the constructor is where that mapping is made.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatec.R;
import com.evdatec.designsystem.view.mypurchase.PromoCodeView;
import com.evdatec.views.AdditionalServicesView;

public final class AdditionalServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdditionalServicesView additionalServices;

  @NonNull
  public final Button parkNowButton;

  /**
   * Declared as AppCompatButton, so the view under R.id.secondaryButton must be of that type, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final Button parkYouGoButton;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final Button parkNowMostPopularProductButton;

  @NonNull
  public final Button bookInAdvanceButton;

  @NonNull
  public final Button seasonTicketButton;

  @NonNull
  public final Button eventParkingButton;

  @NonNull
  public final RelativeLayout parkingProductLayout;

  @NonNull
  public final LinearLayout parkingTypesLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final PromoCodeView promoCodeView;

  @NonNull
  public final Button latePayButton;

  /**
   * Parameters follow the layout ids and are stored under other field names: primaryButton into
   * parkNowButton, cancelButton into parkYouGoButton, firstActionButton to fourthActionButton into
   * parkNowMostPopularProductButton, bookInAdvanceButton, seasonTicketButton and
   * eventParkingButton, detailsLayout into parkingProductLayout, summaryLayout into
   * parkingTypesLayout, and applyButton into latePayButton.
   */
  private AdditionalServicesBinding(@NonNull LinearLayout rootView,
      @NonNull AdditionalServicesView additionalServices, @NonNull Button primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull Button cancelButton,
      @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
      @NonNull Button firstActionButton, @NonNull Button secondActionButton,
      @NonNull Button thirdActionButton, @NonNull Button fourthActionButton,
      @NonNull RelativeLayout detailsLayout, @NonNull LinearLayout summaryLayout,
      @NonNull TextView totalText, @NonNull TextView discountText, @NonNull TextView taxText,
      @NonNull PromoCodeView promoCodeView, @NonNull Button applyButton) {
    this.rootView = rootView;
    this.additionalServices = additionalServices;
    this.parkNowButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.parkYouGoButton = cancelButton;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.parkNowMostPopularProductButton = firstActionButton;
    this.bookInAdvanceButton = secondActionButton;
    this.seasonTicketButton = thirdActionButton;
    this.eventParkingButton = fourthActionButton;
    this.parkingProductLayout = detailsLayout;
    this.parkingTypesLayout = summaryLayout;
    this.totalText = totalText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.promoCodeView = promoCodeView;
    this.latePayButton = applyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is handed to the inflater only so the root's layout_ attributes are turned into
   * LayoutParams for it; attaching happens through the explicit addView, which needs a non-null
   * parent whenever attachToParent is true.
   */
  @NonNull
  public static AdditionalServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.additional_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields, from additionalServices to applyButton; if, say,
   * iconRight and taxText were both missing, the exception would name iconRight only. Each typed
   * local relies on the found view being of that class.
   */
  @NonNull
  public static AdditionalServicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.additionalServices;
      AdditionalServicesView additionalServices = ViewBindings.findChildViewById(rootView, id);
      if (additionalServices == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.firstActionButton;
      Button firstActionButton = ViewBindings.findChildViewById(rootView, id);
      if (firstActionButton == null) {
        break missingId;
      }

      id = R.id.secondActionButton;
      Button secondActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondActionButton == null) {
        break missingId;
      }

      id = R.id.thirdActionButton;
      Button thirdActionButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionButton == null) {
        break missingId;
      }

      id = R.id.fourthActionButton;
      Button fourthActionButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthActionButton == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      RelativeLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.summaryLayout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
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

      id = R.id.promoCodeView;
      PromoCodeView promoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // Only reached when all seventeen children were found; the root must be a LinearLayout or
      // this cast throws ClassCastException.
      return new AdditionalServicesBinding((LinearLayout) rootView, additionalServices,
          primaryButton, secondaryButton, cancelButton, iconLeft, iconRight, firstActionButton,
          secondActionButton, thirdActionButton, fourthActionButton, detailsLayout, summaryLayout,
          totalText, discountText, taxText, promoCodeView, applyButton);
    }
    // id holds the lookup that failed, converted to its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
