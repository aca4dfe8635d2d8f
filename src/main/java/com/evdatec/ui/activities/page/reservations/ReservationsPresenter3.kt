/*
 * Drives a parking reservations page (ACTIVE or HISTORY): it pages reservation records in from the
 * server, keeps them in `reservations`, and hands mapped domain models to the view. It also sends
 * auto-renew changes, cancellations, amend-policy lookups and vehicle reassignments. An inner
 * PagingState holds the next start offset and a load state. loadReservations marks a load active,
 * and each returned page advances the offset and may mark the list complete. Successful
 * auto-renew, cancel and vehicle updates expire the cache. After that, onRefresh skips the stored
 * records and reloads from offset 0. Otherwise it shows the stored records first and then reloads.
 */
package com.evdatec.ui.activities.page.reservations

import app.account.mapping.ReservationMapper
import app.account.mapping.ReservationMapper2
import app.account.mapping.VehicleMapper
import app.account2.AccountView
import app.analytics.Analytics
import app.network2.ApiResponseListener
import app.parking.flow.ParkingPage
import com.google.gson.reflect.TypeToken
import app.reservation.storage.RealmListener
import app.reservation.storage.RealmStorage
import app.storage2.ReservationRecord
import app.storage2.ReservationVehicle
import org.threeten.bp.ZonedDateTime
import app.util.AndroidUtils
import account.errors.ErrorMessages
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.AutoRenewChangeRequest
import com.evdatec.data.dto.api.reservation.request.CancelAmendPolicyRequest
import com.evdatec.data.dto.api.reservation.request.CancelReservationRequest
import com.evdatec.data.dto.api.reservation.request.ReservationInfoRequest
import com.evdatec.data.dto.api.reservation.request.UpdateReservationVehicleDataRequest
import com.evdatec.data.dto.api.reservation.request.UpdatedReservationRequest
import com.evdatec.data.dto.api.reservation.response.AutoRenewResponse
import com.evdatec.data.dto.api.reservation.response.CancelAmendPolicyResponse
import com.evdatec.data.dto.api.reservation.response.ReservationItemResponse
import com.evdatec.data.dto.api.reservation.response.ReservationsInfoResponse
import com.evdatec.domain.model.reservation.ParkingStatus
import com.evdatec.domain.model.reservation.UserReservationDomainModel
import com.evdatec.domain.model.reservation.VehicleDomainModel
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.model.mapper.VehicleDataMapper
import io.realm.RealmResults
import reservation.api.client.ReservationsApi

/**
 * pageType sets both the request shape and where the first page is saved. HISTORY requests
 * COUNT_LIMIT items and saves through the account manager. ACTIVE filters on active status and
 * saves to Realm storage. Any other page type gets neither a count, a status nor storage.
 */
internal class ReservationsPresenter3(
    private val pageType: ParkingPage,
    private val reservationsApi: ReservationsApi,
    private val accountManager: AccountView,
    private val realmStorage: RealmStorage,
    private val analytics: Analytics,
    private val userReservationMapper: ReservationMapper2,
    private val vehicleMapper: VehicleMapper
) : ReservationsPresenter() {

    /**
     * Holds the records behind the list the view shows. Stored records or the first server page
     * replace it, and later pages are appended to it.
     */
    private var reservations: List<ReservationRecord> = emptyList()
    /**
     * resetReservations swaps in a new instance rather than clearing this one, so the count and
     * state go back to 0 and READY_TO_DOWNLOAD together.
     */
    private var pagingState = PagingState()

    /**
     * Receives stored active records from Realm. On success it shows them and then fetches from
     * the server. On error it skips the stored data and fetches from the server directly.
     */
    private val realmListener = object : RealmListener<RealmResults<ReservationRecord>> {
        override fun onSuccess(response: RealmResults<ReservationRecord>) {
            onReservationsFetched(response)
        }

        override fun onError(errorMessage: String) {
            loadReservations()
        }
    }

    /**
     * Shared by every updateVehicles call. A response counts as success only with result code 200
     * and a blank error. Success expires the cache but does not reload the list itself.
     */
    private val vehicleUpdateCallback = object : ApiResponseListener {
        override fun onResponse(json: JsonObject) {
            val itemResponse = ResponseJsonMapper
                .responseToObject(json, ReservationItemResponse::class.java)
            if (isResponseSuccessful(itemResponse)) {
                pagingState.resetCache()
                view.showVehicleUpdated()
            } else {
                view.showError(ErrorMessages.lookupErrorMessage(itemResponse.error))
            }
        }

        override fun onApiError(error: ApiException) {
            view.showError(ErrorMessages.getErrorMessage(error))
        }

        override fun onNetworkError() {
            view.showNetworkError()
        }

        override fun onFailure() {
            view.showGenericError()
        }
    }

    /**
     * The start position is the number of items already paged in. For example, after two history
     * pages it is 40. ACTIVE sends no count, so the server picks the page size, which is why
     * updatePagingState advances ACTIVE by the returned size.
     */
    private fun createReservationInfoRequest(): ReservationInfoRequest {
        val sessionToken = accountManager.sessionToken
        val languageCode = accountManager.languageCode
        val start = pagingState.count

        val ret = ReservationInfoRequest(token = sessionToken,
            startPosition = start,
            iSOLanguageCode = languageCode)
        if (pageType == ParkingPage.HISTORY) {
            ret.count = COUNT_LIMIT
        } else if (pageType == ParkingPage.ACTIVE) {
            ret.status = ParkingStatus.ACTIVE.status
        }
        return ret
    }

    /**
     * Marks the load active before sending, so onScreenVisible will not start a second load. The
     * response marks it ready again before the page is processed. Every failure goes through
     * showLoading, which also marks it ready.
     */
    private fun loadReservations() {
        pagingState.markDownloadActive()
        val request = createReservationInfoRequest()
        reservationsApi.getReservationInfo(request,
            object : ApiResponseListener {
                override fun onResponse(json: JsonObject) {
                    pagingState.markReadyToDownload()
                    val response = ResponseJsonMapper
                        .responseToObject(json, ReservationsInfoResponse::class.java)
                    // A missing start position is treated as 0, and 0 makes mergeReservations
                    // replace the whole list.
                    onReservationsPageLoaded(request.startPosition ?: 0, response)
                }

                override fun onApiError(error: ApiException) {
                    showLoading()
                }

                override fun onNetworkError() {
                    showLoading()
                }

                override fun onFailure() {
                    showLoading()
                }
            })
    }

    /**
     * Both checks must pass: result code 200 with a non-blank error is still a failure.
     */
    private fun isResponseSuccessful(itemResponse: ReservationItemResponse): Boolean {
        return (itemResponse.resultCode == 200 && AndroidUtils.isBlank(itemResponse.error))
    }

    private fun sendAmendPolicyRequest(request: CancelAmendPolicyRequest,
        listener: ApiResponseListener) = reservationsApi.cancelAmendPolicy(request, listener)

    /**
     * The view always gets the full accumulated list, not just the newest page.
     */
    private fun showReservations(isAllDownloaded: Boolean) {
        view.showReservationList(userReservationMapper.map(reservations), isAllDownloaded)
    }

    /**
     * Used only after a failed page load. It redisplays the current list flagged as fully
     * downloaded and returns the state to ready, so a later onScreenVisible can try again.
     */
    private fun showLoading() {
        showReservations(true)
        pagingState.markReadyToDownload()
    }

    /**
     * A null response returns early. The list, the offset and the view stay unchanged, but
     * loadReservations has already marked the state ready.
     */
    private fun onReservationsPageLoaded(start: Int, response: ReservationsInfoResponse?) {
        if (response == null) {
            return
        }

        val totalCount = response.totalCount
        val pageSize = response.reservations.orEmpty().size

        updatePagingState(totalCount, pageSize)
        mergeReservations(response, start)
        showReservations(pagingState.isAllDownloaded())
    }

    /**
     * Shows the stored records at once and then requests the server page at the current offset.
     * After a refresh that offset is 0, so the server's first page replaces these stored records.
     */
    private fun onReservationsFetched(list: List<ReservationRecord>) {
        reservations = list
        showReservations(pagingState.isAllDownloaded())

        loadReservations()
    }

    private fun resetReservations() {
        reservations = emptyList()
        pagingState = PagingState()
    }

    /**
     * Only a load starting at 0 is saved, and at start 0 the merged list is just that first page.
     * A history page at start 20 is never saved.
     */
    private fun saveReservationsToStorage(start: Int, list: List<ReservationRecord>) {
        if (start != 0) {
            return
        }
        if (pageType == ParkingPage.ACTIVE) {
            realmStorage.saveReservations(list)
        } else if (pageType == ParkingPage.HISTORY) {
            accountManager.setReservations(list)
        }
    }

    /**
     * Worked example for HISTORY with totalCount 45: the count goes to 20, 40, then 60, and 60 >=
     * 45 marks the list complete. For ACTIVE with totalCount 7 and a 7-item page, the count
     * becomes 7 and the list is marked complete at once.
     */
    private fun updatePagingState(totalCount: Int, pageSize: Int) {
        // Active pages advance by the returned page size, all others by the fixed page size
        val increment = if (pageType != ParkingPage.ACTIVE) COUNT_LIMIT else pageSize

        pagingState.addCount(increment)
        pagingState.markAllDownloadedIfReached(totalCount)
    }

    /**
     * Start 0 clears the list so a fresh first page replaces stored or stale records, and later
     * pages append to it. Each response item is mapped and then wrapped together with the
     * account's vehicle list.
     */
    private fun mergeReservations(response: ReservationsInfoResponse, start: Int) {
        if (start == 0) {
            reservations = emptyList()
        }

        val subscriptions = accountManager.vehicles
        val responseItems = response.reservations.orEmpty()
        val userReservationItems = responseItems.map(ReservationMapper.reservationItemMapper::map)
        val newReservations = userReservationItems.map { ReservationRecord(it, subscriptions as List<ReservationVehicle>) }

        reservations += newReservations
        saveReservationsToStorage(start, reservations)
    }

    /**
     * The reservation is identified by its passKey. Any response that reaches onResponse expires
     * the cache and is passed to the view, whatever its contents.
     */
    private fun sendAutoRenewChange(reservationRecord: ReservationRecord, isEnabled: Boolean) {
        val request = AutoRenewChangeRequest(reservationRecord.passKey, isEnabled,
            accountManager.languageCode)
        reservationsApi.changeAutoRenew(request, object : ApiResponseListener {
            override fun onResponse(json: JsonObject) {
                pagingState.resetCache()
                val response = ResponseJsonMapper
                    .responseToObject(json, AutoRenewResponse::class.java)
                view.showAutoRenewResult(response)
            }

            override fun onApiError(error: ApiException) {
                view.showError(ErrorMessages.getErrorMessage(error))
            }

            override fun onNetworkError() {
                view.showNetworkError()
            }

            override fun onFailure() {
                view.showGenericError()
            }
        })
    }

    /**
     * The lookup is by reservationId in the current list. If nothing matches, no request is sent
     * and the view is not told.
     */
    override fun enableAutoRenew(reservation: UserReservationDomainModel) {
        reservations.find { it.reservationId == reservation.reservationId }
            ?.run { sendAutoRenewChange(this, true) }
    }

    /**
     * The reservation id and order email come from the previously loaded policy, not from the
     * reservation list.
     */
    override fun cancelReservation(policy: CancelAmendPolicyResponse) {
        val request = CancelReservationRequest(
            policy.reservationId, policy.orderEmailAddress,
            accountManager.sessionToken, accountManager.languageCode)
        reservationsApi.cancelReservation(request, object : ApiResponseListener {
            override fun onResponse(json: JsonObject) {
                // Cancellation counts as successful only when the response parses to an empty
                // list. Any other content shows the generic error and leaves the cache valid.
                if (isEmptyResponse(json)) {
                    pagingState.resetCache()
                    view.showCancelSuccess()
                } else {
                    view.showGenericError()
                }
            }

            override fun onApiError(error: ApiException) {
                view.showError(ErrorMessages.getErrorMessage(error))
            }

            override fun onNetworkError() {
                view.showNetworkError()
            }

            override fun onFailure() {
                view.showGenericError()
            }

            // Parses the response as a list of untyped items, so only its emptiness is checked.
            private fun isEmptyResponse(json: JsonObject): Boolean {
                val type = object : TypeToken<List<Any>>() {}.type
                val resultList = ResponseJsonMapper.responseToObject<List<Any>>(json, type)
                return resultList.isEmpty()
            }
        })
    }

    /**
     * Same lookup as enableAutoRenew: an unknown id sends nothing.
     */
    override fun disableAutoRenew(reservation: UserReservationDomainModel) {
        reservations.find { it.reservationId == reservation.reservationId }
            ?.run { sendAutoRenewChange(this, false) }
    }

    /**
     * The email sent is the signed-in user's, taken from the account's user info.
     */
    override fun loadAmendPolicy(reservation: UserReservationDomainModel) {
        sendAmendPolicyRequest(
            CancelAmendPolicyRequest(reservation.reservationId, accountManager.userInfo.email,
                accountManager.languageCode),
            object : ApiResponseListener {
                override fun onResponse(json: JsonObject) {
                    val response = ResponseJsonMapper
                        .responseToObject(json, CancelAmendPolicyResponse::class.java)
                    view.showAmendPolicy(response)
                }

                override fun onApiError(error: ApiException) {
                    view.showError(ErrorMessages.getErrorMessage(error))
                }

                override fun onNetworkError() {
                    view.showNetworkError()
                }

                override fun onFailure() {
                    view.showGenericError()
                }
            }
        )
    }

    /**
     * Paging continues through this method. If a load is running it does nothing. If everything is
     * loaded it redisplays the list. Otherwise it fetches from the current offset, which is 0
     * after resetCache, so an expired cache reloads from the start.
     */
    override fun onScreenVisible() {
        if (pagingState.isDownloadActive()) {
            return
        }
        if (pagingState.isAllDownloaded()) {
            showReservations(pagingState.isAllDownloaded())
        } else {
            loadReservations()
        }
    }

    /**
     * The cache is valid unless resetCache ran since the last load started. Both branches clear
     * the list and paging first.
     */
    override fun onRefresh() {
        if (pagingState.isCacheValid()) {
            resetReservations()

            // Show the stored reservations first, then reload from the server
            if (pageType == ParkingPage.HISTORY) {
                onReservationsFetched(accountManager.reservations as List<ReservationRecord>)
            } else if (pageType == ParkingPage.ACTIVE) {
                // Only stored records that end after now are loaded.
                val now = ZonedDateTime.now().toInstant().toEpochMilli()
                // The stored results reach realmListener, which shows them and then starts the
                // server load.
                realmStorage.observeReservationsByEndDate(now, realmListener)
            }
        } else {
            resetReservations()
            loadReservations()
        }
    }

    /**
     * Sends the same request as loadAmendPolicy, but the view also receives the reservation it was
     * opened for.
     */
    override fun openAmendPolicy(reservation: UserReservationDomainModel) {
        sendAmendPolicyRequest(
            CancelAmendPolicyRequest(reservation.reservationId,
                accountManager.userInfo.email, accountManager.languageCode),
            object : ApiResponseListener {
                override fun onResponse(json: JsonObject) {
                    val response = ResponseJsonMapper
                        .responseToObject(json, CancelAmendPolicyResponse::class.java)
                    view.showOpenAmendPolicy(reservation, response)
                }

                override fun onApiError(error: ApiException) {
                    view.showError(ErrorMessages.getErrorMessage(error))
                }

                override fun onNetworkError() {
                    view.showNetworkError()
                }

                override fun onFailure() {
                    view.showGenericError()
                }
            }
        )
    }

    override fun getVehicles(): List<VehicleDomainModel> {
        return vehicleMapper.map(accountManager.vehicles as List<ReservationVehicle>)
    }

    override fun trackExtensionPressed() {
        analytics.logEvent("activity_extension_pressed", accountManager.isSignedIn)
    }

    /**
     * Each selected vehicle is kept only if an account vehicle matches its id, idV3 and license
     * plate. Unmatched ones are dropped without notice, so the request can carry fewer vehicles
     * than were selected, or none. The order follows updatedVehicle.
     */
    override fun updateVehicles(
        reservation: UserReservationDomainModel,
        updatedVehicle: List<VehicleDomainModel>
    ) {
        val vehicles = accountManager.vehicles as List<ReservationVehicle>
        val correctVehicles = mutableListOf<ReservationVehicle>()

        updatedVehicle.forEach {
            val correctOne = vehicles.find { vehicle -> vehicle.vehicleId == it.id &&
                    vehicle.vehicleIdV3 == it.idV3 &&
                    vehicle.licensePlate == it.licensePlate }

            if (correctOne != null) {
                correctVehicles.add(correctOne)
            }
        }

        val vehicleUpdateRequestList = correctVehicles.map {
            VehicleDataMapper.fromVehicleToVehicleUpdateRequestModel.map(it)
        }

        val updateReservationRequest = UpdatedReservationRequest(
            id = reservation.reservationId,
            vehicleList = vehicleUpdateRequestList
        )

        val request = UpdateReservationVehicleDataRequest(
            updateReservationRequest, accountManager.sessionToken, accountManager.languageCode)
        reservationsApi.updateVehicleData(request, vehicleUpdateCallback)
    }

    /**
     * CACHE_EXPIRED is set only by resetCache, and ALL_DOWNLOADED only by
     * markAllDownloadedIfReached.
     */
    private enum class LoadState {
        READY_TO_DOWNLOAD,
        DOWNLOAD_ACTIVE,
        CACHE_EXPIRED,
        ALL_DOWNLOADED
    }

    /**
     * Inner class, so it can reach the presenter's members. The count is only ever raised by
     * addCount or set to 0 by resetCache.
     */
    private inner class PagingState {
        var count = 0
            private set
        private var state = LoadState.READY_TO_DOWNLOAD

        /**
         * Only ever promotes the state to complete. A later load clears it again through
         * markDownloadActive.
         */
        fun markAllDownloadedIfReached(totalCount: Int) {
            if (count >= totalCount) {
                state = LoadState.ALL_DOWNLOADED
            }
        }

        fun addCount(increment: Int) {
            count += increment
        }

        /**
         * Zeroing the count makes the next load start at 0, and that load replaces the list.
         */
        fun resetCache() {
            count = 0
            state = LoadState.CACHE_EXPIRED
        }

        fun isAllDownloaded() = (state == LoadState.ALL_DOWNLOADED)

        fun isDownloadActive() = (state == LoadState.DOWNLOAD_ACTIVE)

        /**
         * True in every state except CACHE_EXPIRED, including while a download is active.
         */
        fun isCacheValid() = (state != LoadState.CACHE_EXPIRED)

        fun markReadyToDownload() {
            state = LoadState.READY_TO_DOWNLOAD
        }

        fun markDownloadActive() {
            state = LoadState.DOWNLOAD_ACTIVE
        }
    }

    companion object {
        /**
         * This is the page size requested for HISTORY and the offset step for every non-ACTIVE
         * page type.
         */
        private const val COUNT_LIMIT = 20
    }
}
