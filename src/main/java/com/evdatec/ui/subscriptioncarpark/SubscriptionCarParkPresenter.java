/*
 * Abstract presenter that loads a car park and exposes the loaded subscription car park and its
 * details as getters.
 */
package com.evdatec.ui.subscriptioncarpark;

import com.evdatec.domain.model.carparkdata.CarParkDetails;
import com.evdatec.model.subscription.SubscriptionCarPark;

import app.mvp.Presenter;

public abstract class SubscriptionCarParkPresenter extends Presenter {

    public abstract void loadCarPark();

    public abstract SubscriptionCarPark getSubscriptionCarPark();

    public abstract CarParkDetails getCarParkDetails();

}
