package com.evdatec.ui.activities.page.subscriptions;

import app.parking.flow.ParkingPage;

/**
 * What the wait-list page (WaitListPageView) asks of its presenter.
 */
public interface SubscriptionItemView {
    void init(ParkingPage pageType);
    /**
     * Removes the item, in the given app language.
     */
    void setItemLanguage(String itemId, String language);
    /**
     * Same name as Android's View detach callback, so a View can implement it.
     */
    void onDetachedFromWindow();
}
