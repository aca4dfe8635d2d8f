/*
 * Backs the waiting-list screen with a reservations API, a proxy service and a local Realm store.
 * Reservation info is filtered to waiting-list entries and written to storage as a
 * ReservationVehicleList with count 1. On success it reaches the view through the Realm change
 * listener that observeReservations registers, so observeReservations must run before
 * fetchReservations, as loadData does. The leave and get waiting-list calls report through
 * ApiResponseListener callbacks. The car-park cancel call runs as a coroutine on the IO scope and
 * switches to Main before it touches the view.
 */
package com.evdatec.ui.activities.page.waitinglist

import com.google.gson.JsonObject
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.ReservationInfoRequest
import com.evdatec.data.dto.api.reservation.request.WaitingListRequest
import com.evdatec.data.dto.api.reservation.response.CreateReservationResponse
import com.evdatec.data.dto.api.reservation.response.ReservationsInfoResponse
import com.evdatec.data.services.salesforce.ApiResult
import com.evdatec.data.services.salesforce.NetworkFailure
import com.evdatec.data.services.salesforce.SalesforceService
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.reservation.ReservationItemModel
import com.evdatec.domain.model.waitinglist.SerializableWaitingList
import com.evdatec.model.mapper.ResponseJsonMapper
import app.account2.AccountView
import app.network2.ApiResponseListener
import app.account.mapping.ReservationMapper
import app.reservation.storage.RealmStorage
import app.storage2.ReservationVehicleList
import app.storage2.WaitingListEntry
import reservation.api.client.ReservationsApi
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WaitingListModel(
        private val reservationsServiceAPI: ReservationsApi,
        private val accountManager: AccountView,
        private val realmStorage: RealmStorage,
        private val salesforceProxyAPI: SalesforceService

) : WaitingListPresenter() {

    /**
     * Set to true by the first reservation-info response and never reset here. isLoading reports
     * it.
     */
    private var loaded: Boolean = false
    /**
     * Async query over every stored ReservationVehicleList. Both the change listener and the error
     * fallbacks read it and pick the list with count 1.
     */
    private var reservations: RealmResults<ReservationVehicleList>? = null
    /**
     * The Realm instance that owns the query above. Each observeReservations call replaces it and
     * closes the previous one.
     */
    private var realm: Realm? = null
    /**
     * Only removeWaitingList launches into this scope, and refresh() cancels its coroutines.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Sends the entry's leave-waiting-list request. Success does not change the list locally. It triggers a fresh fetch, and the stored
     * result reaches the view through the observer registered in observeReservations.
     */
    override fun addWaitingList(waitingListEntry: SerializableWaitingList) {
        val req = WaitingListRequest(
                accountManager.sessionToken,
                waitingListEntry.waitingListKey
        )
        reservationsServiceAPI.leaveWaitingList(req, object : ApiResponseListener {

            override fun onApiError(apiException: ApiException) {
                (view as WaitingListView).showDeleteError(apiException)
            }

            // A null or non-200 reply goes to onFailure, which shows an unknown-error dialog
            // through showEmptyList.
            override fun onResponse(response: JsonObject) {
                val resp: CreateReservationResponse? =
                        ResponseJsonMapper.responseToObject(response, CreateReservationResponse::class.java)
                if (resp.isSuccessful()) {
                    fetchReservations()
                } else {
                    onFailure()
                }
            }

            override fun onFailure() {
                (view as WaitingListView).showEmptyList()
            }

            override fun onNetworkError() {
                (view as WaitingListView).onNetworkError()
            }
        })
    }

    /**
     * Cancels the reservation for the given car-park id off the main thread. A success body is
     * cast to CarPark and passed to showCarPark, a NetworkFailure shows the network error, and any
     * other result calls showLoading.
     */
    override fun removeWaitingList(carParkId: String) {
        scope.launch {
            val result =
                    salesforceProxyAPI.cancelReservation(
                            carParkId,
                            accountManager.languageCode)
            // View calls must run on the main thread, so the result is handled only after
            // switching back from IO.
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        (view as WaitingListView).showCarPark(result.body as CarPark)
                    }
                    is NetworkFailure -> {
                        (view as WaitingListView).onNetworkError()
                    }
                    else -> {
                        (view as WaitingListView).showLoading()
                    }
                }
            }
        }

    }

    /**
     * Reports whether a reservation-info response has arrived, not whether a request is in flight.
     * The presenter uses it to decide whether an empty list may hide the loading layout.
     */
    override fun isLoading(): Boolean {
        return loaded
    }

    override fun loadWaitingList() {
        loadData()
    }

    /**
     * Called when the view detaches. Cancelling the scope's children stops any removeWaitingList coroutine
     * that is still running.
     */
    override fun refresh() {
        // Removing the listener stops Realm updates from reaching a detached view. The Realm
        // instance is not closed here; it stays open until the next observeReservations.
        reservations?.removeAllChangeListeners()
        scope.coroutineContext.cancelChildren()
    }

    /**
     * On success the same entry is passed back through showWaitingList, which prepares the
     * reservation and then starts removeWaitingList. A null or non-200 reply ends in hideLoading.
     */
    override fun updateWaitingList(waitingListEntry: SerializableWaitingList) {
        val req = WaitingListRequest(
                accountManager.sessionToken,
                waitingListEntry.waitingListKey
        )
        reservationsServiceAPI.getWaitingList(req, object : ApiResponseListener {

            override fun onApiError(apiException: ApiException) {
                (view as WaitingListView).showApiError(apiException)
            }

            override fun onResponse(response: JsonObject) {
                val resp: CreateReservationResponse? =
                        ResponseJsonMapper.responseToObject(response, CreateReservationResponse::class.java)
                if (resp.isSuccessful()) {
                    (view as WaitingListView).showWaitingList(waitingListEntry)
                } else {
                    onFailure()
                }
            }

            override fun onFailure() {
                (view as WaitingListView).hideLoading()
            }

            override fun onNetworkError() {
                (view as WaitingListView).onNetworkError()
            }
        })
    }

    /**
     * Matches the count 1 marker that storeReservations writes. Returns null when results is null
     * or no stored list matches.
     */
    private fun findCurrentReservation(results: RealmResults<ReservationVehicleList>?): ReservationVehicleList? {
        return results?.find {
            it.count == 1
        }
    }

    /**
     * The observer is registered first so that the write made by the fetch's response is seen by
     * the listener.
     */
    private fun loadData() {
        observeReservations()
        fetchReservations()
    }

    /**
     * Count 1 is the marker findCurrentReservation looks for when it reads the list back.
     */
    private fun storeReservations(items: RealmList<WaitingListEntry>) {
        val currentReservationVehicleList = ReservationVehicleList().apply {
            count = 1
            this.items = items
        }
        realmStorage.addWaitingListObject(currentReservationVehicleList)
    }

    private fun buildReservationInfoRequest() = ReservationInfoRequest(
            token = accountManager.sessionToken
    )

    private fun fetchReservations() {
        val reservationRequest: ReservationInfoRequest = buildReservationInfoRequest()
        reservationsServiceAPI.getReservationInfo(reservationRequest, object : ApiResponseListener {

            // Fallback for error replies: it shows whatever is already stored, or null when no
            // stored list matches.
            private fun showCurrentReservation() {
                (view as WaitingListView).hideRefresh()
                (view as WaitingListView).showWaitingListItems(findCurrentReservation(reservations)?.items)
            }

            override fun onApiError(apiException: ApiException) {
                showCurrentReservation()
            }

            // The view is not given the items here; the Realm listener shows them after
            // storeReservations writes.
            override fun onResponse(response: JsonObject) {
                val resp = ResponseJsonMapper.responseToObject(response, ReservationsInfoResponse::class.java)
                        .toWaitingListEntries()
                // Set before storing, so when the listener fires, showWaitingListItems sees
                // isLoading true and hides the loading layout even for an empty list.
                loaded = true
                (view as WaitingListView).hideRefresh()
                storeReservations(resp)
            }

            override fun onFailure() {
                showCurrentReservation()
            }

            // A network error shows the no-items layout with the network-error text and does not
            // fall back to the stored list.
            override fun onNetworkError() {
                (view as WaitingListView).showEmptyState()
            }


        })
    }

    /**
     * Only the items with a waiting-list key are waiting-list entries; the reply also holds the
     * account's bookings. A null response or null reservations yields an empty list, and that
     * empty list is still stored.
     */
    private fun ReservationsInfoResponse?.toWaitingListEntries(): RealmList<WaitingListEntry> {
        return RealmList<WaitingListEntry>().apply {
            this@toWaitingListEntries?.reservations?.filter { it.waitingListKey != null }?.forEach {
                // Each kept reservation is mapped and then cast, and the cast throws if the mapper
                // returns another type.
                val reservationItemModel: ReservationItemModel =
                        ReservationMapper.reservationItemMapper.map(it) as ReservationItemModel
                add(WaitingListEntry(reservationItemModel))
            }
        }
    }

    private fun onReservationsChanged(results: RealmResults<ReservationVehicleList>) {
        // Skips calls made before the async query has completed.
        if (results.isLoaded()) {
            val ds = findCurrentReservation(results)
            (view as WaitingListView).showWaitingListItems(ds?.items)
        }
    }

    /**
     * Builds a new default Realm and async query, then closes the previous instance, so repeated
     * loads keep one instance open. findAllAsync requires a thread with a Looper.
     */
    private fun observeReservations() {
        val previousRealm = realm
        realm = Realm.getDefaultInstance()
        reservations = realm?.where(ReservationVehicleList::class.java)?.findAllAsync()
        previousRealm?.close()
        reservations?.addChangeListener { results, _ ->
            onReservationsChanged(results)
        }
    }

    /**
     * A reply is successful only when it is non-null and its resultCode is exactly 200, so a 201
     * counts as failure.
     */
    private fun CreateReservationResponse?.isSuccessful(): Boolean {
        return this != null && resultCode == 200
    }

}
