/*
 * View contract for choosing a subscription product. It shows rate headers with their rates, the
 * selected rate's details, start and end times, special rate input and errors, wait-list or
 * reservation buttons, a reservation summary and car park selection. It also toggles loading and
 * enables or disables continuing.
 */
package com.evdatec.ui.subscriptionproducts;

import com.evdatec.domain.model.reservation.ParkingTime;
import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel;
import com.evdatec.domain.model.subscription.SubscriptionRateHeaderDomainModel;
import com.evdatec.model.subscription.SubscriptionCarPark;

import java.util.List;
import java.util.Map;

import app.mvp.ViewCallbacks;

public interface SubscriptionProductsView extends ViewCallbacks {
    /**
     * Each header key maps to the list of rates grouped under it.
     */
    void showSubscriptionDetails(Map<SubscriptionRateHeaderDomainModel, List<SubscriptionRateDomainModel>> descriptions);

    void showRateDetails(SubscriptionRateDomainModel rate);

    void hideSpecialRateInput();

    void showStartTime(ParkingTime time);

    void showNoRatesMessage();

    void showEndTime(ParkingTime time);

    void showSpecialRateError(String error);

    /**
     * The nested DefaultImpls bridge calls this with a null error when the lowest mask bit is set,
     * and throws UnsupportedOperationException if handler is non-null.
     */
    void setSpecialRateStateError(String error);

    void showLoading();

    void hideLoading();

    void showSubscriptionProducts();

    void showWaitListButton();

    void showReservationButton();

    void showReservationSummary(ParkingTime reservationDate,
                                SubscriptionRateDomainModel reservationRate,
                                SubscriptionCarPark parkingArea);

    void showSpecialRateCode(String code);

    void showCarParkSelection();

    void navigateBack();

    void showRateSelected(SubscriptionRateDomainModel rate);

    /**
     * The type is a SubscriptionProductType, so either WAIT_LIST or RESERVATION.
     */
    void showProductType(SubscriptionProductType type);

    void showEmptyProducts();

    void setContinueEnabled(boolean enabled);

    // Bridge for the Kotlin default argument of setSpecialRateStateError.
    abstract class DefaultImpls { public static void setSpecialRateStateError(SubscriptionProductsView view, String error, int mask, Object handler) { if (handler != null) { throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setSpecialRateStateError"); } if ((mask & 1) != 0) { error = null; } view.setSpecialRateStateError(error); } }
}
