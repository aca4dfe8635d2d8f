/*
 * Callbacks a price-breakdown screen exposes for the ticket, parking time, location and pass, the
 * price lines (subtotal, fees, taxes, discount, totals), coupon, card form and payment methods,
 * terms dialog and confirm slider, Pix loading and QR code, and progress, error, retry, success
 * and closing states.
 */
package com.evdatec.ui.priceBreakdown;

import com.evdatec.domain.model.account.PaymentMethod;
import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel;
import com.evdatec.domain.model.reservation.ParkingTime;
import com.evdatec.model.parcel.payment.ParkingPassParcel;

import java.util.ArrayList;

import app.mvp.ViewCallbacks;

public interface PriceBreakdownScreenView extends ViewCallbacks {
    void close();
    void hideCardForm();
    void hideConfirmButton();
    void hideProgress();
    void completeSlider();
    void hideTermsDialog();
    void setTotalPrice(String totalPrice);
    void showRefreshing();
    void showPixLoading();
    void showCardForm();
    void showConfirmButton();
    void showCouponCode(String couponCode);
    void showCouponMessage(String message);
    void showDiscount(String discount);
    void showEmptyState();
    void showError();
    void showFees();
    void showNoPass();
    void showParkingLocation(String location);
    void showParkingPass(ParkingPassParcel parkingPassParcel, boolean selected);
    void showParkingTime(ParkingTime parkingTime, int count);
    void showPassDetails();
    void showPassExpired();
    void showPaymentError(String title, String message);
    /**
     * The list is a raw ArrayList, so its element type is not checked at compile time and callers
     * may pass any contents.
     */
    void showPaymentMethods(ArrayList paymentMethods);
    void showPaymentSuccess();
    void showPixPayment();
    void showPixQrCode(PixPurchaseQrCodeDomainModel pixPurchaseQrCodeDomainModel);
    void showPriceDetails(String label, String price);
    void showRetry();
    void showSelectedPaymentMethod(PaymentMethod paymentMethod);
    void showSubtotal();
    void showTaxes();
    void showTermsDialog();
    void showTicketName(String ticketName);
    void showTicketPrice(String ticketPrice);
    void showTicketPurchaseComplete();
    void showTotals();

    // The presenter's second names, each handing over to the screen's method above.
    default void showProgress() {
        // Overriding showSubtotal therefore also changes what showProgress does, and likewise
        // hideProgress for showNoVehicle and hideCardForm for hideVehicleSection.
        showSubtotal();
    }

    default void showNoVehicle() {
        hideProgress();
    }

    default void hideVehicleSection() {
        hideCardForm();
    }
}
