/*
 * Declares the purchase screen's view contract. A large set of abstract display methods comes
 * first, then default methods that route other names onto them, so an implementing class needs to
 * write only the abstract set. The defaults keep no state, and each makes a single call to another
 * method of this interface. A nested helper applies a Kotlin-style default-argument mask before
 * calling showPromoCodeStateError.
 */
package com.evdatec.ui.mypurchase;

import com.evdatec.data.dto.api.reservation.response.ParkingFeeItemResponse;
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
import app.storage2.ReservationVehicle;

public interface MyPurchaseActionsView extends ViewCallbacks {
    void showDurationOption(ParkingTime parkingTime, int index);

    void showDurationPicker();

    void showEmptyState();

    void showPaymentStep();

    void showEditPaymentMethod();

    void showPurchaseHistory();

    void showVehicleItem();

    void confirmPurchase();

    void showRefundInfo();

    void showDiscountPrompt();

    void showPromoMessage(String message);

    void showPromoCodeStateError(String message);

    void showPriceLabel(String address);

    void showPaymentMethod(PaymentMethod paymentMethod);

    void showPaymentSuccess();

    void showBookingConfirmed();

    void showReservationOptions();

    void showCheckoutError();

    void showRetryOption();

    void showPurchaseErrorMessage();

    void showGenericErrorMessage();

    void showPromoCodeErrorMessage();

    void showProgress();

    void show3dsForm(String string3DForm);

    void showLoadingDialog();

    void hideCheckoutLoading();

    void setPaymentEnabled(boolean enabled);

    void showCancelDialog();

    void showTabPosition(int tabPosition);

    void showCancelMessage(String carParkId);

    void showDiscount();

    void hideDiscount();

    void hideSavedCards();

    void showQrCode();

    void hideQrCode();

    void showRetry();

    void hideRefundInfo();

    void showRefundSuccess();

    void unlockVehicleItem();

    void lockVehicleItem();

    void lockPaymentMethod();

    void unlockPaymentMethod();

    void showInboundFlightNumberField();

    void showDurationView();

    void showTotalPriceContainer();

    void hideKeyboard();

    /**
     * Also reached through the showParkingTime default, which passes the ParkingTime unchanged.
     */
    void showCalendar(ParkingTime time);

    void showParkingDetails(String discount, String promoCode);

    void showValidityInfo();

    void showReservationType(ReservationType reservationType);

    void showReservationId(String locationName);

    void showSummary(String challengeURL3DS, String challengeData3DS);

    void hideSummary();

    void showDiscountApplied();

    void hidePromoCodeSection();

    void showReservation(ReservationType reservationType, String rateName);

    void showDiscount(String discount);

    void showReservationDetails(ReservationType reservationType, String eventName, String rateName);

    void hideReservationOptions();

    void showTicketNumber(String data);

    void showSuccessBanner();

    void openDurationPicker();

    void showTermsPrompt();

    void showPassItems(List<ReservationVehicle> vehicles);

    void showAddons();

    void hideAddons();

    /**
     * The default method comes as its own argument, beside the full list, rather than being marked
     * inside it.
     */
    void showPaymentOptions(List<PaymentMethod> paymentMethods, PaymentMethod defaultPaymentMethod);

    void showPassEmpty();

    void hidePassEmpty();

    void showPassName(String name);

    void showPassExpired();

    /**
     * The expired flag travels next to the parcel, so the parcel alone does not decide the expired
     * display.
     */
    void showParkingPass(ParkingPassParcel parkingPassInfo, boolean expired);

    void showPixPayment(PixPurchaseQrCodeDomainModel data);

    void showPixSuccess();

    void showPassRemoved();

    void hidePassOptions();

    void hideCheckoutError();

    void showInvoice(String invoice);

    void showErrorBanner();

    void hideErrorBanner();

    void hidePriceBreakdown();

    /**
     * The compiler picks this abstract overload whenever the argument's static type is
     * ArrayList<ParkingFeeItemResponse>, because it is more specific than List<?>.
     */
    void setupAdditionalServiceLists(ArrayList<ParkingFeeItemResponse> itemsList);

    // The presenter hands the model's list over untyped.
    @SuppressWarnings("unchecked")
    default void setupAdditionalServiceLists(List<?> itemsList) {
        // The cast makes this call resolve to the ArrayList overload, so the default does not call
        // itself. A list that is not an ArrayList fails here with ClassCastException, while
        // element types are not checked until the elements are read.
        setupAdditionalServiceLists((ArrayList<ParkingFeeItemResponse>) itemsList);
    }

    void showPromoCodeSection();

    void setReservationTypeButtonState(ReservationTypeButtonState reservationTypeButtonState);

    void setCheckoutEnabled(boolean enabled);

    void showCarParkAddress(String promoCode);

    void showCarParkInfo(CarPark carPark);

    void showVehicleChooser(List<ReservationVehicle> availableVehicles, List<ReservationVehicle> selectedVehicles, int count);

    void close();

    void setTotalPrice(String totalPrice);

    // The presenter's second names, each handing over to the screen's method above.

    default void hideCancelDialog() {
        // Each default only forwards, so overriding one changes that name alone, while overriding
        // a target method changes every name routed to it.
        showPromoCodeErrorMessage();
    }

    default void hideEmptyBasket() {
        showCheckoutError();
    }

    default void hideInvoice() {
        showTotalPriceContainer();
    }

    default void hideNoReservations() {
        showGenericErrorMessage();
    }

    default void hidePassDetails() {
        showInboundFlightNumberField();
    }

    default void hideProgressOverlay() {
        lockVehicleItem();
    }

    default void hideRedeemPromo() {
        confirmPurchase();
    }

    default void hideSuccessBanner() {
        openDurationPicker();
    }

    default void hideValidityInfo() {
        unlockPaymentMethod();
    }

    default void showAddPaymentMethod() {
        showVehicleItem();
    }

    default void showAutoRenewPromoCodeWarning(String promoCode) {
        showCarParkAddress(promoCode);
    }

    default void showButtonState(ReservationTypeButtonState state) {
        setReservationTypeButtonState(state);
    }

    /**
     * showCurrency and showInfoMessage both end in showPromoMessage, so an override of
     * showPromoMessage affects both.
     */
    default void showCurrency(String message) {
        showPromoMessage(message);
    }

    default void showEmptyBasket() {
        hideKeyboard();
    }

    default void showInfoMessage(String message) {
        showPromoMessage(message);
    }

    default void showLoading() {
        hideCheckoutError();
    }

    default void showMoreInfo() {
        showDurationView();
    }

    default void showNoReservations() {
        showPurchaseErrorMessage();
    }

    default void showParkingTime(ParkingTime time) {
        showCalendar(time);
    }

    default void showPassCode(String discount) {
        showDiscount(discount);
    }

    /**
     * All three arguments pass through in the same order, count included.
     */
    default void showPassOptions(List<ReservationVehicle> availableVehicles, List<ReservationVehicle> selectedVehicles, int count) {
        showVehicleChooser(availableVehicles, selectedVehicles, count);
    }

    default void showPriceBreakdown() {
        lockPaymentMethod();
    }

    default void showPromoCodeStatus(String string3DForm) {
        show3dsForm(string3DForm);
    }

    default void showTermsAndConditions(String data) {
        showTicketNumber(data);
    }

    /**
     * The zero-argument form passes null, the same value DefaultImpls substitutes when bit 0 of
     * the mask is set.
     */
    default void showPromoCodeStateError() {
        // A bare null resolves to the String overload, because it is the only one-argument
        // overload of this name.
        showPromoCodeStateError(null);
    }

    /**
     * An abstract class holding only a static method, so it is never instantiated and callers pass
     * the view in explicitly.
     */
    abstract class DefaultImpls {
        // Bridge for calling showPromoCodeStateError with its default argument (null when bit 0 of the mask is set)
        public static void showPromoCodeStateErrorDefault(MyPurchaseActionsView myPurchaseActionsView, String errorMessage, int mask, Object handler) {
            // A non-null handler throws UnsupportedOperationException before the mask is read, so
            // the view is not called in that case.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPromoCodeStateError");
            }
            // Only bit 0 counts. Mask 1 or 3 replaces the given message with null, and mask 0 or 2
            // passes it through. For example, message Expired with mask 1 reaches the view as
            // null, and with mask 0 as Expired.
            if ((mask & 1) != 0) {
                errorMessage = null;
            }
            // The call dispatches through the interface, so an implementation's own override of
            // showPromoCodeStateError receives the message.
            myPurchaseActionsView.showPromoCodeStateError(errorMessage);
        }
    }
}
