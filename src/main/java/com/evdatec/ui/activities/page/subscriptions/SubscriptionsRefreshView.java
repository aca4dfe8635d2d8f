package com.evdatec.ui.activities.page.subscriptions;

import com.evdatec.ui.base.BaseView;

public interface SubscriptionsRefreshView extends BaseView {
    /**
     * Takes no arguments; no data is passed through this call.
     */
    void showNoConnectionError();
}
