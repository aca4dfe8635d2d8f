/*
 * Runs the subscriptions wait-list screen, starting model work on a background dispatcher and
 * updating the view on the main dispatcher. init creates the shared job, shows loading and starts
 * loading the list. onWaitListLoaded stores the products as the current list. setItemLanguage asks
 * the model to delete an entry, removeWaitListItem drops it from the list, and
 * onDetachedFromWindow cancels the background job.
 */
package com.evdatec.ui.activities.page.subscriptions

import com.evdatec.domain.model.subscription.WaitListItem
import com.evdatec.domain.model.subscription.WaitListProduct
import app.parking.flow.ParkingPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WaitListPresenter(
    private val view: SubscriptionsListView,
    private val model: SubscriptionsPresenter,
) : SubscriptionItemView, SubscriptionsView {

    /**
     * Only init assigns this, so calling setItemLanguage or onDetachedFromWindow before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var backgroundJob: Job
    private var waitList: MutableList<WaitListItem> = arrayListOf()

    init {
        // Hands this presenter to the model as its view, before any load starts.
        model.setView(this)
    }

    override fun loadWaitList() {
        CoroutineScope(Dispatchers.Main).launch {
            view.hideLoading()
            view.showDefaultError()
        }
    }

    override fun onWaitListLoaded(items: List<WaitListProduct>) {
        // Replaces the whole list rather than appending, so a second load discards earlier items.
        waitList = items.map { WaitListItem(it) }.toMutableList()
        CoroutineScope(Dispatchers.Main).launch {
            if (waitList.isEmpty()) {
                view.showNoItemsWithMessage()
                view.hideLoading()
            } else {
                view.showNoItems()
                view.setWaitList(waitList)
                view.showList()
            }
        }
    }

    override fun removeWaitListItem(waitListId: String) {
        // Work on a fresh copy instead of the list already handed to the view
        waitList = waitList.toMutableList()
        // With ids a and b, removing b leaves only a; an unknown id changes nothing, but the list
        // is still sent to the view.
        waitList.removeIf { it.product.id == waitListId }
        CoroutineScope(Dispatchers.Main).launch {
            view.setWaitList(waitList)
            view.hideLoading()
            if (waitList.isEmpty()) view.showNoItemsWithMessage() else view.showList()
        }
    }

    override fun init(pageType: ParkingPage) {
        backgroundJob = Job()
        view.showLoading()
        // Runs under backgroundJob, so onDetachedFromWindow can cancel it.
        CoroutineScope(backgroundJob + Dispatchers.Default).launch {
            model.loadWaitList()
        }
    }

    override fun setItemLanguage(itemId: String, language: String) {
        view.showLoadingOverList()
        CoroutineScope(backgroundJob + Dispatchers.Default).launch {
            model.deleteFromWaitList(itemId, language)
        }
    }

    override fun onDetachedFromWindow() {
        view.hideLoading()
        // Coroutines launched on the main dispatcher are not tied to this job and are not
        // cancelled here.
        backgroundJob.cancel()
    }

    override fun openItem(itemId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            view.hideLoading()
            view.showErrorMessage(itemId)
        }
    }
}
