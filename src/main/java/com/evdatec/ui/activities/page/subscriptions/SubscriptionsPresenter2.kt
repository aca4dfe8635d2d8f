package com.evdatec.ui.activities.page.subscriptions

import app.account2.AccountView
import com.evdatec.Indigo
import com.evdatec.data.services.old.base.LegacyServiceMarker
import com.evdatec.manager.AppConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers as Z_2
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

    private fun loadSubscriptions(pageType: ParkingPage) {
        // The request runs on a new scope, and only the job stored here is cancelled by onCleared.
        loadJob = CoroutineScope(Z_2.Default).launch {
            // Skips the request if the job was cancelled before it started.
            if (isActive) {
                // Results are delivered to the service callback
                subscriptionsApi.loadUserSubscriptions(accountManager.userInfo.idV3, object : LegacyServiceMarker {})
            }
        }
    }

    private fun isUserLoggedIn(): Boolean {
        return AndroidUtils.isNetworkConnected(Indigo.getInstance())
    }

    /**
     * Cancels both jobs. Jobs that never started are null and are skipped.
     */
    override fun onCleared() {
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
        // The check is for network connectivity. Without it, the view must also implement
        // SubscriptionsRefreshView, which SubscriptionsController does.
        if (isUserLoggedIn()) {
            loadSubscriptions(pageType)
        } else {
            (view as SubscriptionsRefreshView).showNoConnectionError()
        }
    }

    companion object
}
