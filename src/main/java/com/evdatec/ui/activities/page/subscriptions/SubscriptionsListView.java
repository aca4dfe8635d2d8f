package com.evdatec.ui.activities.page.subscriptions;

import java.util.List;

public interface SubscriptionsListView {
    void showWaitListEmpty();
    void showSubscriptionsEmpty();
    void showWaitListSection();
    void hideWaitListSection();
    void showError();
    /**
     * Raw List, so the elements are not type-checked.
     */
    void setWaitList(List data);
    void hideLoading();
    void showLoading();
    void showMessage(String content);
}
