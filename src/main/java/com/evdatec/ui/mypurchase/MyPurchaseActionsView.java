package com.evdatec.ui.mypurchase;

import com.evdatec.domain.model.account.PaymentMethod;
import com.evdatec.domain.model.carparkdata.CarPark;
import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel;
import com.evdatec.domain.model.reservation.ParkingTime;
import com.evdatec.domain.model.reservation.ReservationType;
import com.evdatec.domain.model.reservation.ReservationTypeButtonState;
import com.evdatec.model.parcel.payment.ParkingPassParcel;

import java.util.ArrayList;
import java.util.List;

import app.mvp.ViewCallbacks;

/**
 * View contract for the purchase screen. Most sections come as show/hide or enable/disable pairs,
 * so a state change must call the matching partner to undo it.
 */
public interface MyPurchaseActionsView extends ViewCallbacks {
    void showPaymentMethodSelector();

    void hidePromoCodeSection();

    void showPromoCodeSection();

    void showTermsError();

    void hideTermsError();

    void showBoletoOption();

    void hideBoletoOption();

    void setParkingDuration(String duration);

    void setEntryTime(String time);

    void showPixOption();

    void setParkingPeriod(String parkedIn, String parkedTill);

    void hidePixOption();

    void showPurchaseButton();

    void hidePurchaseButton();

    void setPromoCodeStateError(String errorMessage);

    void setSubtotalPrice(String currency);

    void setLicensePlate(String licensePlate);

    void showLicensePlateError();

    void hideLicensePlateError();

    void showReservationTypeInfo(ReservationType reservationType, String description);

    void showAddOnsSection();

    void hideAddOnsSection();

    void setAddOnsPrice(String currency);

    void setParkingInfo(String parkingNameText, String parkingAddressText);

    void showDiscountRow();

    void hideDiscountRow();

    void showPaymentMethodError();

    /**
     * Receives the reservation type, licence plate and reservation id together, so all three must
     * be known before confirmation opens.
     */
    void openReservationConfirmation(ReservationType reservationType, String licensePlate, String reservationId);

    void setParkingTime(ParkingTime parkingTime);

    void setPromoCodeVisible(boolean isVisible);

    void openPixPayment(PixPurchaseQrCodeDomainModel paymentInfo);

    void showNoInternetError();

    void setVehicleInfo(String licence);

    void hideEntryTime();

    void showEntryTime();

    void showTermsAndConditions();

    void showPrivacyPolicy();

    void selectPaymentMethod(int position);

    void showAddPaymentMethod();

    void hideAddPaymentMethod();

    void setPin(String pin);

    void setFormattedTime(String formattedTime);

    void showBoletoInfo();

    void hideBoletoInfo();

    void setPaymentMethod(PaymentMethod paymentMethod);

    void showLoading();

    void setCarPark(CarPark carPark);

    void setDiscountPrice(String currency);

    void setPassLabels(List passLabels);

    void close();

    void hideLoading();

    void showGenericError();

    void setReservationType(ReservationType softPassReservationType);

    void showPurchaseSuccess();

    void showPromoCodeApplied();

    void hideKeyboard();

    void setPaymentMethods(List labels, PaymentMethod selectedPaymentMethod);

    void clearPromoCode();

    void showPassSelector();

    void hidePassSelector();

    /**
     * Variant of setParkingTime that also receives an int zone count.
     */
    void setParkingTimeWithZones(ParkingTime parkingTime, int totalZones);

    void showCvcDialog();

    void setAddOnsVisible(boolean isVisible);

    void showLicensePlateInput();

    void hideLicensePlateInput();

    void showPaymentError();

    void enablePurchaseButton();

    void disablePurchaseButton();

    void showMissingAccountInformation();

    void showPinInput();

    void setReservationTypeButtonState(ReservationTypeButtonState buttonState);

    void hidePinInput();

    void setTotalPrice(String currency);

    void setupAdditionalServiceLists(ArrayList addOns);

    void showPromoCodeInput();

    void hidePromoCodeInput();

    void showMostPopularProduct();

    void hideMostPopularProduct();

    void showTermsCheckbox();

    void openParkingPassDetails(ParkingPassParcel parkingPass, boolean isDirectPass);

    void setSelectedPass(String passId);

    void openBoletoPayment();

    void showSessionExpired();

    void hideTotalPrice();

    void showTotalPrice();

    void showPriceLoading();

    void hidePriceLoading();

    void showLoginScreen();

    /**
     * Takes two raw lists plus an int index. Nothing here ties the index to either list's size, so
     * callers must keep it in range.
     */
    void setProductList(List items, List adapterList, int index);

    void scrollToTop();

    abstract class DefaultImpls {
        // Bridge for calling setPromoCodeStateError with its default argument (null when bit 0 of the mask is set)
        public static void showPromoCodeStateErrorDefault(MyPurchaseActionsView myPurchaseActionsView, String errorMessage, int mask, Object handler) {
            // A non-null handler means a super call with default arguments, which this target
            // cannot route. The method fails with UnsupportedOperationException rather than
            // proceeding.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setPromoCodeStateError");
            }
            // Only bit 0 is tested: mask 1 or 3 replaces errorMessage with null, while mask 0 or 2
            // keeps the caller's value.
            if ((mask & 1) != 0) {
                errorMessage = null;
            }
            // Always delegates to the interface method, so implementations receive null when the
            // default was requested.
            myPurchaseActionsView.setPromoCodeStateError(errorMessage);
        }
    }
}
