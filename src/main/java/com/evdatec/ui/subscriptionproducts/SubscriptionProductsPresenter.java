/*
 * Abstract presenter that holds the selected car park, loads subscription products and reports
 * whether a special rate is present. validateSpecialRate and fetchReservationRate take a
 * Continuation and return Object, which is how Kotlin suspend functions look when seen from Java.
 */
package com.evdatec.ui.subscriptionproducts;

import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel;
import com.evdatec.model.subscription.SubscriptionCarPark;

import kotlin.coroutines.Continuation;

import app.mvp.Presenter;

public abstract class SubscriptionProductsPresenter extends Presenter {
    public abstract SubscriptionCarPark getSelectedCarPark();

    public abstract void setSelectedCarPark(SubscriptionCarPark carPark);

    public abstract Object validateSpecialRate(String specialRateCode, String carParkId, String timeZone, Continuation continuation);

    public abstract boolean hasSpecialRate();

    public abstract Object fetchReservationRate(SubscriptionRateDomainModel rate, String timeZone, Continuation continuation);

    public abstract void loadSubscriptionProducts();
}
