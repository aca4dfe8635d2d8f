/*
 * Abstract presenter over BasePresenter that loads a page by ParkingPage type, exposes two int
 * limits and has a clear hook.
 */
package com.evdatec.ui.activities.page.subscriptions;

import app.parking.flow.ParkingPage;

import com.evdatec.ui.base.BasePresenter;

public abstract class SubscriptionItemPresenter extends BasePresenter {
    public abstract void load(ParkingPage pageType);
    /**
     * Return string resource ids (links) rather than text.
     */
    public abstract int getMaxParkers();
    public abstract int getMaxSubscriptions();
    public abstract void onCleared();
}
