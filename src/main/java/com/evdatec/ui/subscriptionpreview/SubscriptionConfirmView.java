/*
 * Callbacks for confirming a subscription purchase: the chosen car park, vehicles, parking and
 * start times, payment methods and options, delivery address, discount and coupon codes with their
 * errors, price breakdown and text, terms and auto-renew toggles, submit enabling, loading, and
 * success, warning and expiry notices.
 */
package com.evdatec.ui.subscriptionpreview;

import com.evdatec.domain.model.account.PaymentMethod;
import com.evdatec.domain.model.reservation.ParkingTime;
import com.evdatec.domain.model.subscription.DeliveryAddressItemDomainModel;
import com.evdatec.domain.model.subscription.SubscriptionPriceDomainModel;
import com.evdatec.model.subscription.InvoiceViewData;
import com.evdatec.model.subscription.SubscriptionCarPark;

import java.util.ArrayList;
import java.util.List;

import app.mvp.ViewCallbacks;
import app.storage2.ReservationVehicle;

public interface SubscriptionConfirmView extends ViewCallbacks {
    void showConfirmationText(String text);

    void showSubmitButton();

    void setLoading(boolean loading);

    void showLoading();

    void setConfirmEnabled(boolean enabled);

    void showPaymentMethod(PaymentMethod method);

    void hideProgress();

    void showVehicles(List<ReservationVehicle> vehicles);

    void showCarParkInfo(SubscriptionCarPark carPark);

    void showParkingTime(ParkingTime parkingTime);

    /**
     * Takes the credential types along with three string ids for the location, the selected option
     * and the access option.
     */
    void showSubscriptionSummary(List<String> credentialTypeList, String locationId, String selectedOptionId,
                                 String accessOptionId);

    void showDeliveryAddress(DeliveryAddressItemDomainModel address);

    void showDiscountCode(String code, boolean valid);

    void setTermsChecked(boolean checked);

    void showStatus(String text);

    /**
     * Passes the full option list together with the current method, so the current one can be
     * marked among them.
     */
    void showPaymentOptions(List<PaymentMethod> options, PaymentMethod method);

    void showStartTime(ParkingTime date);

    /**
     * Combines the parking time, the car park and the auto-renew flag in one call.
     */
    void showSubscriptionDetails(ParkingTime parkingTime, SubscriptionCarPark carPark, boolean autoRenew);

    void showSecurityNotice();

    void showWarning();

    void showCardExpired();

    void showPolicyDialog();

    void showSavedToast();

    void showTermsError();

    void showRetryAction();

    void showCouponError(String productName);

    void showCouponCode(String code);

    void dismissDialog();

    void showPriceBreakdown(SubscriptionPriceDomainModel price);

    void showEmptyPayment();

    /**
     * Receives the payment method as text, plus an ArrayList of invoice view data.
     */
    void showCarParkSummary(SubscriptionCarPark carPark, String paymentMethod, ArrayList<InvoiceViewData> invoices);

    void showAddressMissing();

    void setAutoRenew(boolean autoRenew);

    void showSuccess();

    void setSubmitEnabled(boolean enabled);

    void hideAutoRenew();

    /**
     * Receives two vehicle lists and the index of the selected entry.
     */
    void showPlanChoices(List<ReservationVehicle> plans, List<ReservationVehicle> options, int selectedIndex);

    void showPriceText(String text);
}
