package com.evdatec.ui.activities.page.subscriptions;

import com.evdatec.domain.model.subscription.SubscriptionDomainModel;
import com.evdatec.domain.model.subscription.UpdateParkerPassInfoDomainModel;

import java.util.List;

/**
 * What SubscriptionsController asks of the subscriptions page (SubscriptionsPageView).
 */
public interface SubscriptionActionsView {
    void openInvoices(SubscriptionDomainModel subscription);
    /**
     * Opens the link held by the string resource.
     */
    void showError(int linkRes);
    void showLoadingState();
    void openUpdateParker(UpdateParkerPassInfoDomainModel updateParkerPassInfo);
    void hideLoading();
    void showEmptyState(int message);
    void showErrorMessage(int message);
    void navigateTo(int screen);
    void showSubscriptions(List<SubscriptionDomainModel> subscriptions);
}
