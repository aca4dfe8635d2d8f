package com.evdatec.ui.activities.page.subscriptions;

import com.evdatec.domain.model.subscription.WaitListProduct;
import com.evdatec.ui.base.BaseView;

import java.util.List;

/**
 * What WaitListInteractor reports to its view (WaitListPresenter).
 */
public interface SubscriptionsView extends BaseView {
    /**
     * Shows the error state of the list.
     */
    void loadWaitList();

    void onWaitListLoaded(List<WaitListProduct> items);

    void removeWaitListItem(String waitListId);

    /**
     * Shows the message (an error text).
     */
    void openItem(String message);
}
