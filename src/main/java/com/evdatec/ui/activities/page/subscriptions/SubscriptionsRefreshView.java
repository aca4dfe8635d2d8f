/*
 * View contract that shows loaded subscriptions or a no-connection error, on top of BaseView.
 */
package com.evdatec.ui.activities.page.subscriptions;

import com.evdatec.domain.model.subscription.SubscriptionDomainModel;
import com.evdatec.ui.base.BaseView;

import java.util.List;

public interface SubscriptionsRefreshView extends BaseView {
    void showNoConnectionError();

    void showSubscriptions(List<SubscriptionDomainModel> subscriptions);
}
