package com.evdatec.ui.activities.page.subscriptions;

import app.parking.flow.ParkingPage;

import com.evdatec.domain.model.subscription.SubscriptionDomainModel;

public interface SubscriptionOptionsView {
    void showLoading();
    /**
     * Details and parker pass both take the subscription and its tag string.
     */
    void openSubscriptionDetails(SubscriptionDomainModel subscription, String subscriptionTag);
    void openParkerPass(SubscriptionDomainModel subscription, String subscriptionTag);
    void setParkingPage(ParkingPage pkPage);
    void cancelSubscription(SubscriptionDomainModel subscription);
    void renewSubscription(SubscriptionDomainModel subscription);
    void editSubscription(SubscriptionDomainModel subscription);
    void hideLoading();
    /**
     * Same name as Android's View detach callback, so a View can implement it.
     */
    void onDetachedFromWindow();
}
