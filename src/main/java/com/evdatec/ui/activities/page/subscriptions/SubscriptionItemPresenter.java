package com.evdatec.ui.activities.page.subscriptions;

import app.parking.flow.ParkingPage;

import com.evdatec.ui.base.BasePresenter;

public abstract class SubscriptionItemPresenter extends BasePresenter {
    public abstract void onItemClicked();
    /**
     * Returns int ids for the title and icon rather than text or images.
     */
    public abstract int getTitleRes();
    public abstract int getIconRes();
    public abstract void setParkingPage(ParkingPage pkPage);
}
