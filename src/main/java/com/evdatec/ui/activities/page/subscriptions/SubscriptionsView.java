package com.evdatec.ui.activities.page.subscriptions;

import com.evdatec.ui.base.BaseView;

import java.util.List;

public interface SubscriptionsView extends BaseView {
    void showEmptyState();

    /**
     * Raw List; the element type is not checked at compile time.
     */
    void showSubscriptions(List list);

    void showError(String error);

    void showMessage(String content);
}
