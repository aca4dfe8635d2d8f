/*
 * Loads the signed-in user's wait list and deletes entries from it, reporting every outcome to the
 * presenter's `view` cast to `SubscriptionsView`. Loading runs on the IO dispatcher. It fetches
 * the user's entries, keeps only pending or requested ones, fetches each entry's location
 * concurrently and maps each entry to a product before handing the list to the view. Deleting
 * calls the service once and, depending on the result, removes the item, shows a message or
 * reloads the list.
 */
package com.evdatec.ui.activities.page.subscriptions

import app.account2.AccountView
import com.evdatec.data.dto.api.apierror.ApiError
import com.evdatec.data.dto.api.apierror.NoNetworkException
import com.evdatec.data.dto.api.subscriptions.response.DeleteFromWaitListResponse
import com.evdatec.data.dto.api.subscriptions.response.WaitListResponse
import com.evdatec.data.services.old.base.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.waitlist.WaitListServiceApi

internal class WaitListInteractor (
    private val waitListServiceApi: WaitListServiceApi,
    private val accountManager: AccountView
) : SubscriptionsPresenter() {

    override suspend fun deleteFromWaitList(item: String, language: String) {
        // A success result is checked further by `handleDeleteResult`. A generic error shows
        // `displayError` only when the error is an `ApiError`; otherwise null is passed. An idle
        // result asks the view to reload the list.
        when (val result = waitListServiceApi.deleteFromWaitList(item, language)) {
            is ApiResult.SuccessResult -> handleDeleteResult(result.value, item)
            is ApiResult.GenericError -> (view as SubscriptionsView).openItem((result.error as ApiError?)?.displayError)
            is ApiResult.IdleResult -> (view as SubscriptionsView).loadWaitList()
        }
    }

    private fun handleDeleteResult(value: DeleteFromWaitListResponse, item: String) {
        // Only the type "S" counts as a successful removal; any other type shows the response
        // message instead.
        if (value.type == "S") {
            (view as SubscriptionsView).removeWaitListItem(item)
        } else {
            (view as SubscriptionsView).openItem(value.message)
        }
    }

    override suspend fun loadWaitList() {
        withContext(Dispatchers.IO) {
            // A missing network triggers a reload on the view. Any other failure, including one
            // from a single location request, shows its message.
            try {
                val user = accountManager.getUserInfo()
                // Only pending and requested entries are shown
                val items = waitListServiceApi.getWaitList(user.idV3).filter {
                    it.state in arrayOf(WaitListResponse.State.PENDING, WaitListResponse.State.REQUESTED)
                }
                // `coroutineScope` returns only after every `async` child finishes. If one fails,
                // the others are cancelled and the exception reaches the catches below. For
                // example, three entries start three location requests at once.
                val deferredDetails = coroutineScope { items.map { item ->
                    async {
                        val waitListLocation = waitListServiceApi.getWaitListLocation(item.waitListId)
                        item.mapToWaitListProduct(waitListLocation)
                    }
                } }
                // `awaitAll` keeps the input order, so the products match the order of the
                // filtered entries.
                val details = deferredDetails.awaitAll()
                (view as SubscriptionsView).onWaitListLoaded(details)
            } catch (e: NoNetworkException) {
                (view as SubscriptionsView).loadWaitList()
            } catch (e: CancellationException) {
                // `CancellationException` is an `Exception`, so it is rethrown here, before the
                // general catch, to keep cancellation from being reported as an error.
                throw e
            } catch (e: Exception) {
                (view as SubscriptionsView).openItem(e.message)
            }
        }
    }

    companion object
}
