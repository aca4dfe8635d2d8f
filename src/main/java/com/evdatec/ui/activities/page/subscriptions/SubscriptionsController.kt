/*
 * Connects the subscriptions page view to its presenter. It registers itself as the presenter's
 * view when constructed and turns item taps into navigation calls on the view. It also relays
 * loading results back to the view. A page load first puts the view into its loading state and
 * then asks the presenter to load, and the presenter answers through showSubscriptions,
 * showNoConnectionError or showGenericError. Detaching from the window clears the presenter.
 */
package com.evdatec.ui.activities.page.subscriptions

import com.evdatec.R
import com.evdatec.domain.model.subscription.SubscriptionDomainModel
import com.evdatec.domain.model.subscription.UpdateParkerPassInfoDomainModel
import app.parking.flow.ParkingPage

class SubscriptionsController(
    private val view: SubscriptionActionsView,
    private val model: SubscriptionItemPresenter
) : SubscriptionOptionsView, SubscriptionsRefreshView {


    init {
        // This runs at construction, so the presenter has a view before load is ever called; the
        // presenter casts that view to reach the callbacks below.
        model.setView(this)
    }

    private fun buildUpdateParkerInfo(
        subscription: SubscriptionDomainModel,
        memberProductId: String
    ): UpdateParkerPassInfoDomainModel {
        // The first product is taken without a check, so a subscription with an empty products
        // list throws NoSuchElementException. The member product and the member token are looked
        // up by memberProductId and are null when nothing matches.
        return UpdateParkerPassInfoDomainModel(
            subscription.id,
            subscription.locationId,
            subscription.locationName,
            subscription.products.first(),
            subscription.memberProducts.firstOrNull { it.id == memberProductId },
            subscription.memberTokensMap[memberProductId]
        )
    }

    private fun forwardUpdateParker(
        subscription: SubscriptionDomainModel,
        memberProductId: String
    ) {
        val updateParkerPassInfo = buildUpdateParkerInfo(subscription, memberProductId)
        view.openUpdateParker(updateParkerPassInfo)
    }

    private fun refreshPage(pageType: ParkingPage) {
        // The loading layout is shown before the request starts, so the list and info layouts are
        // hidden while it runs.
        view.showLoadingState()
        model.load(pageType)
    }

    override fun loadPage(pageType: ParkingPage) {
        refreshPage(pageType)
    }

    override fun onAssignParker(subscription: SubscriptionDomainModel, memberProductId: String) {
        forwardUpdateParker(subscription, memberProductId)
    }

    override fun showNoConnectionError() {
        // The loading layout is hidden first, because showEmptyState only swaps the list for the
        // info layout.
        view.hideLoading()
        view.showEmptyState(R.string.intro_no_internet_message_text)
    }

    override fun showSubscriptions(subscriptions: List<SubscriptionDomainModel>) {
        view.showSubscriptions(subscriptions)
    }

    override fun onEditAssignParker(subscription: SubscriptionDomainModel, memberProductId: String) {
        forwardUpdateParker(subscription, memberProductId)
    }

    override fun showGenericError() {
        view.navigateTo(R.string.activities_something_went_wrong)
    }

    override fun onViewInvoicesClicked(subscription: SubscriptionDomainModel) {
        view.openInvoices(subscription)
    }

    override fun onSupportClicked() {
        view.showErrorMessage(model.getMaxSubscriptions())
    }

    override fun onManageClicked(subscription: SubscriptionDomainModel) {
        view.openInvoices(subscription)
    }

    override fun onPayClicked(subscription: SubscriptionDomainModel) {
        view.showError(model.getMaxParkers())
    }

    override fun onDetachedFromWindow() {
        model.onCleared()
    }

}
