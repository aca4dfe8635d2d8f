/*
 * Loads the user's subscriptions for one page, then each subscription's balance, and pushes every
 * updated list to its view. load checks network connectivity and then starts the subscriptions
 * request in a coroutine on Dispatchers.Default. The response is mapped, filtered by page and
 * shown, and then one balance request is made for each row. The cleared flag is set by onCleared
 * and reset by each load, and it makes late callbacks do nothing.
 */
package com.evdatec.ui.activities.page.subscriptions

import app.account.mapping.SubscriptionMapper
import app.account2.AccountView
import com.evdatec.Indigo
import com.evdatec.data.dto.api.portalservice.response.BalanceResponse
import com.evdatec.data.dto.api.subscriptions.response.SubscriptionResponse
import com.evdatec.data.services.old.base.LegacyServiceMarker
import com.evdatec.domain.model.subscription.SubscriptionDomainModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evdatec.manager.AppConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.parking.flow.ParkingPage
import app.portal.PortalApi
import app.subscriptions.SubscriptionApi
import app.util.AndroidUtils

class SubscriptionsPresenter2(
    private val subscriptionsApi: SubscriptionApi,
    private val portalApi: PortalApi,
    private val accountManager: AccountView,
    private val appConfigManager: AppConfigManager
) : SubscriptionItemPresenter() {

    private var loadJob: Job? = null
    private var refreshJob: Job? = null
    private var subscriptions: List<SubscriptionDomainModel> = emptyList()
    private var cleared = false

    private fun loadSubscriptions(pageType: ParkingPage) {
        cleared = false
        loadJob = CoroutineScope(Dispatchers.Default).launch {
            if (isActive) {
                // Results are delivered to the service callback
                subscriptionsApi.loadUserSubscriptions(accountManager.userInfo.idV3, object : LegacyServiceMarker {
                    override fun onResponse(response: JsonObject) {
                        if (cleared) return
                        // Active subscriptions on the active page, the others on the history page.
                        subscriptions = Gson().fromJson(response.get("subscriptions"), Array<SubscriptionResponse>::class.java)
                            .map(SubscriptionMapper.subscriptionMapper::map)
                            .filter { (it.state == "ACTIVE") == (pageType == ParkingPage.ACTIVE) }
                        (view as SubscriptionsRefreshView).showSubscriptions(subscriptions)
                        // Balances are requested only after the list is shown, and each reply
                        // re-sends the list. With three rows, the view gets showSubscriptions up
                        // to four times.
                        subscriptions.forEach(::loadBalance)
                    }

                    override fun onFailure() {
                        if (!cleared) (view as SubscriptionOptionsView).showGenericError()
                    }

                    override fun onNetworkError() {
                        if (!cleared) (view as SubscriptionsRefreshView).showNoConnectionError()
                    }
                })
            }
        }
    }

    /**
     * The row's balance is its Zuora account's; a row whose balance can't be had shows none.
     */
    private fun loadBalance(subscription: SubscriptionDomainModel) {
        portalApi.loadParkerInvoices(subscription.zuoraAccountId, object : LegacyServiceMarker {
            override fun onResponse(response: JsonObject) =
                showBalance(subscription, Gson().fromJson(response, BalanceResponse::class.java).balance)

            override fun onFailure() = showBalance(subscription, null)
        })
    }

    private fun showBalance(subscription: SubscriptionDomainModel, balance: Float?) {
        if (cleared) return
        // The list is rebuilt rather than changed in place: the matching row is copied and given
        // the balance, and the others are kept. Rows are matched by id, so a balance for a row
        // that is no longer present changes nothing.
        subscriptions = subscriptions.map { if (it.id == subscription.id) it.copy().apply { initializeWithBalance(balance) } else it }
        (view as SubscriptionsRefreshView).showSubscriptions(subscriptions)
    }

    private fun isUserLoggedIn(): Boolean {
        // Reports whether the network is connected, checked against the application instance.
        return AndroidUtils.isNetworkConnected(Indigo.getInstance())
    }

    override fun onCleared() {
        // The flag is set before the jobs are cancelled, so any service callback still pending
        // sees it and returns.
        cleared = true
        loadJob?.cancel()
        refreshJob?.cancel()
    }

    override fun getMaxParkers(): Int {
        return appConfigManager.config.maxParkers
    }

    override fun getMaxSubscriptions(): Int {
        return appConfigManager.config.maxSubscriptions
    }


    override fun load(pageType: ParkingPage) {
        if (isUserLoggedIn()) {
            loadSubscriptions(pageType)
        } else {
            (view as SubscriptionsRefreshView).showNoConnectionError()
        }
    }

    companion object
}
