package com.evdatec.ui.activities.page.subscriptions;

import app.parking.flow.ParkingPage;

public interface SubscriptionItemView {
    void bind(String name, String parkingName);
    void setParkingPage(ParkingPage pkPage);
    /**
     * Same name as Android's View detach callback, so a View can implement it.
     */
    void onDetachedFromWindow();
}
