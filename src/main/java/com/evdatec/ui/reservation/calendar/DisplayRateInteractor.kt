/*
 * Fetches display rates for the reservation's chosen period and waiting-list location, then stores
 * the result in the shared reservation. getSelectedDates builds the request from the reservation
 * and the account and calls getRates. A mapped response gets its currency set and is stored as the
 * parking product before showCalendarLoaded is called; an unmapped response, a failure or a
 * network error leads to hideLoading, and an API error leads to showLoadError. The view is cast to
 * CalendarView for these callbacks.
 */
package com.evdatec.ui.reservation.calendar

import app.account2.AccountView
import app.analytics.Analytics
import reservation.api.client.ReservationsApi
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.RateCriteriaRequest
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.model.reservation.Reservation
import app.util.CurrencyUtils
import app.util.DateUtils
import app.ui.mapping.ApiChannel
import app.network2.ApiResponseListener

class DisplayRateInteractor(
    private val reservationsAPI: ReservationsApi,
    private val reservationManager: ReservationManager,
    private val accountManager: AccountView,
    private val analytics: Analytics
) : CalendarBasePresenter() {

    private val reservation: Reservation
        get() = reservationManager.getReservation()

    /**
     * Missing parking times or waiting-list data become null fields, the times are sent as ISO
     * offset strings, and a session token is added only for a logged-in account.
     */
    private fun buildRateCriteria(): RateCriteriaRequest {
        return RateCriteriaRequest(
            reservation.parkingTime?.chosenFromDateTime?.let { DateUtils.toIsoOffsetString(it) },
            reservation.parkingTime?.chosenToDateTime?.let { DateUtils.toIsoOffsetString(it) },
            reservation.waitingList?.locationId,
            reservation.waitingList?.rateId,
            salesChannelKey = ApiChannel.MNY.value,
            iSOLanguageCode = accountManager.getLanguageCode()
        ).apply {
            if (accountManager.isLoggedIn())
                token = accountManager.getSessionToken()
        }

    }

    override fun getSelectedDates() {
        val request = buildRateCriteria()
        reservationsAPI.getRates(request, object : ApiResponseListener {
            override fun onResponse(response: JsonObject) {
                val displayRate =
                    ResponseJsonMapper.responseToObject(response, DisplayRateDomainModel::class.java)
                // The currency is set before applyModel so the stored product already carries it.
                applyCurrency(displayRate)
                applyModel(displayRate)
            }

            override fun onApiError(apiException: ApiException) {
                (view as CalendarView).showLoadError(apiException)
            }

            override fun onFailure() {
                (view as CalendarView).hideLoading()
            }

            override fun onNetworkError() {
                (view as CalendarView).hideLoading()
            }

            private fun applyModel(displayRate: DisplayRateDomainModel?) {
                // A response that maps to null is treated as a failure, which reaches hideLoading
                // through onFailure.
                displayRate?.apply {
                    storeParkingProduct(this)
                    (view as CalendarView).showCalendarLoaded()
                } ?: run { onFailure() }
            }

            private fun applyCurrency(displayRate: DisplayRateDomainModel?) {
                displayRate?.apply {
                    currency = CurrencyUtils.parseCurrency(displayRate.locationData?.currencyCode)
                }
            }

            private fun storeParkingProduct(displayRate: DisplayRateDomainModel) {
                with(reservation) {
                    setParkingProduct(displayRate)
                }
            }
        })
    }

    override fun onDatesConfirmed() {
        // Records the event with the current login state as its value.
        analytics.logEvent("seasonticket_selected_duration", accountManager.isLoggedIn())
    }
}
