package com.evdatec.ui.activities.page.subscriptions

import com.evdatec.ui.base.BasePresenter

/**
 * The wait list's data side (WaitListInteractor), as WaitListPresenter calls it from its coroutines.
 * Results go to the view, a SubscriptionsView.
 */
abstract class SubscriptionsPresenter : BasePresenter() {

    abstract suspend fun loadWaitList()

    abstract suspend fun deleteFromWaitList(item: String, language: String)
}
