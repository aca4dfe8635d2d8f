package com.evdatec.ui.activities.page.subscriptions;

import app.parking.flow.ParkingPage;

import com.evdatec.domain.model.subscription.SubscriptionDomainModel;

/**
 * The item actions the subscriptions page forwards to SubscriptionsController.
 */
public interface SubscriptionOptionsView {
    void loadPage(ParkingPage pageType);
    /**
     * Assign and edit-assign both take the subscription and the member product id.
     */
    void onAssignParker(SubscriptionDomainModel subscription, String memberProductId);
    void onEditAssignParker(SubscriptionDomainModel subscription, String memberProductId);
    void showGenericError();
    void onViewInvoicesClicked(SubscriptionDomainModel subscription);
    void onSupportClicked();
    void onManageClicked(SubscriptionDomainModel subscription);
    void onPayClicked(SubscriptionDomainModel subscription);
    /**
     * Same name as Android's View detach callback, so a View can implement it.
     */
    void onDetachedFromWindow();
}
