package com.evdatec.ui.activities.page.subscriptions;

import com.evdatec.domain.model.subscription.SubscriptionDomainModel;
import com.evdatec.domain.model.subscription.UpdateParkerPassInfoDomainModel;

public interface SubscriptionActionsView {
    void showSubscription(SubscriptionDomainModel subscription);
    /**
     * Status background, text and icon are each set separately as ints.
     */
    void setStatusBackground(int backGround);
    void showLoading();
    void onParkerPassUpdated(UpdateParkerPassInfoDomainModel updateParkerPassInfo);
    void hideLoading();
    void setStatusText(int value);
    void setStatusIcon(int drawableId);
    /**
     * The card background is set apart from the status background.
     */
    void setCardBackground(int backGround);
}
