package com.evdatec.ui.subscriptionpreview;

import com.evdatec.domain.model.account.PaymentMethod;
import com.evdatec.domain.model.reservation.ParkingTime;
import com.evdatec.domain.model.subscription.DeliveryAddressItemDomainModel;
import com.evdatec.domain.model.subscription.SubscriptionPriceDomainModel;
import com.evdatec.model.subscription.SubscriptionCarPark;

import java.util.ArrayList;
import java.util.List;

import app.mvp.ViewCallbacks;

/**
 * Confirmation screen callbacks. Parking time, discount code and auto renew each have a show and
 * hide pair. Progress can be driven by showProgress and hideProgress or by setLoading.
 */
public interface SubscriptionConfirmView extends ViewCallbacks {
    void showConfirmationText(String text);

    void showSubmitButton();

    void setLoading(boolean loading);

    void showProgress();

    void setConfirmEnabled(boolean enabled);

    void showPaymentMethod(PaymentMethod method);

    void hideProgress();

    /**
     * Takes the vehicle list plus three text values, in a fixed order.
     */
    void showVehicles(List vehicles, String text, String text2, String text3);

    void showCarParkInfo(SubscriptionCarPark carPark);

    void showParkingTime(ParkingTime parkingTime);

    void showPaymentMethods(List methods);

    void showDeliveryAddress(DeliveryAddressItemDomainModel address);

    /**
     * Shows the code together with whether it is valid.
     */
    void showDiscountCode(String code, boolean valid);

    void setTermsChecked(boolean checked);

    void showStatus(String text);

    /**
     * The current payment method is passed along with the options, so the view can mark it.
     */
    void showPaymentOptions(List options, PaymentMethod method);

    void showTimeRange(ParkingTime parkingTime);

    /**
     * Shows parking time, car park and the auto renew flag in one call.
     */
    void showSubscriptionDetails(ParkingTime parkingTime, SubscriptionCarPark carPark, boolean autoRenew);

    void showSecurityNotice(boolean visible);

    void showWarning();

    void showCardExpired();

    void showPolicyDialog();

    void showSavedToast();

    void showTermsError();

    void showRetryAction();

    void showEndDate(String date);

    void showRenewText(String text);

    void dismissDialog();

    void showPriceBreakdown(SubscriptionPriceDomainModel price);

    void showEmptyPayment();

    /**
     * door is a raw ArrayList, so callers must pass that concrete type.
     */
    void showCarParkSummary(SubscriptionCarPark carPark, String code, ArrayList door);

    void showAddressMissing();

    void showAutoRenew(boolean autoRenew);

    void hideParkingTime();

    void hideDiscountCode();

    void hideAutoRenew();

    /**
     * selectedIndex is a position in the plan list.
     */
    void showPlanChoices(List plans, List options, int selectedIndex);

    void showPriceText(String text);
}
