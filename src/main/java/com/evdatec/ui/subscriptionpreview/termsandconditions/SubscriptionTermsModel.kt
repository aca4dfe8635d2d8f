/*
 * Fetches the terms for one location on a background coroutine and hands the content back through
 * the view. A successful response is parsed with Gson into SubscriptionTermsResponse and its
 * content is forwarded, and a failure forwards null. The running job is kept so that onDestroy can
 * cancel it.
 */
package com.evdatec.ui.subscriptionpreview.termsandconditions

import app.subscriptions.SubscriptionApi
import com.evdatec.data.dto.api.subscriptions.response.SubscriptionTermsResponse
import com.evdatec.data.services.old.base.LegacyServiceMarker
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.di.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SubscriptionTermsModel(
    private val subscriptionsApi: SubscriptionApi,
    private val locationId: String,
    private val appConfig: AppConfig
) : TermsAndConditionsPresenter() {

    /**
     * This holds the only running fetch; calling loadTermsContent again replaces the reference
     * without cancelling the earlier job.
     */
    private var termsJob: Job? = null

    override fun loadTermsContent() {
        subscribe()
    }

    override fun onDestroy() {
        // The job is cancelled before the base teardown runs; a request the API has already
        // started may still call the marker.
        termsJob?.cancel()
        super.onDestroy()
    }

    /**
     * The terms' content reaches the screen; a failed request shows none.
     */
    private fun createLegacyMarker(isInitialLoad: Boolean) = object : LegacyServiceMarker {
        override fun onResponse(response: JsonObject) =
            showTerms(Gson().fromJson(response, SubscriptionTermsResponse::class.java).content)

        override fun onFailure() = showTerms(null)
    }

    /**
     * If the view is absent when the result arrives, the content is dropped.
     */
    private fun showTerms(content: String?) {
        (view as SubscriptionTermsPresenter?)?.showTerms(content)
    }

    private fun subscribe() {
        // The work runs on a new scope on Dispatchers.Default, so the marker callbacks may run off
        // the main thread.
        termsJob = CoroutineScope(Dispatchers.Default).launch {
            if (isActive) {
                subscriptionsApi.loadLocationProducts(
                    locationId,
                    createLegacyMarker(true)
                )
            }
        }
    }

    companion object
}
