package com.evdatec.ui.activities.page.subscriptions;

import com.evdatec.domain.model.subscription.WaitListItem;

import java.util.List;

/**
 * What WaitListPresenter asks of the wait-list page (WaitListPageView).
 */
public interface SubscriptionsListView {
    void setWaitList(List<WaitListItem> list);
    void showDefaultError();
    /**
     * Hides the empty state.
     */
    void showNoItems();
    void showNoItemsWithMessage();
    void showList();
    void hideLoading();
    void showLoading();
    void showLoadingOverList();
    void showErrorMessage(String message);
}
