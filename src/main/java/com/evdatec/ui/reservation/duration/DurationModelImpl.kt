/*
 * Fetches parking rates for a chosen time range and pushes the matching durations to the screen's
 * view. onDateRangeSelected cancels the previous rates request, builds one RateCriteriaRequest
 * from the current reservation and account, and sends it with rateCallback. The reply is parsed
 * into GetMultipleRatesResponse objects, and handleRates narrows the first one's tickets to the
 * reservation's parking type. The ISO strings of the last requested range stay in fromTime and
 * toTime for getDateRange, while the reservation is read again from ReservationManager on every
 * access.
 */
package com.evdatec.ui.reservation.duration

import app.analytics.Analytics
import app.account2.AccountView
import app.network2.ApiResponseListener
import app.util.DateUtils
import com.google.gson.JsonObject
import com.evdatec.core.extensions.letIfNotNull
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.RateCriteriaRequest
import com.evdatec.data.dto.api.reservation.response.GetMultipleRatesResponse
import com.evdatec.data.dto.api.reservation.response.assignCurrencyToProducts
import com.evdatec.data.dto.api.reservation.response.getShorterPeriodTickets
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.ReservationDataMapper
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.model.reservation.Reservation
import com.evdatec.utils.reservation.getSelectedDurationKey
import app.account.mapping.ReservationMapper
import com.google.gson.reflect.TypeToken
import reservation.api.client.ReservationsApi
import org.threeten.bp.ZonedDateTime

class DurationModelImpl(
    private val reservationsServiceAPI: ReservationsApi,
    private val reservationManager: ReservationManager,
    private val accountManager: AccountView,
    private val analytics: Analytics
) : DurationBasePresenter() {

    /**
     * Set only by buildRateCriteria, so both stay null, and getDateRange returns null, until a
     * range has been requested.
     */
    private var fromTime: String? = null
    private var toTime: String? = null
    /**
     * API errors go to showError, while failures and network errors both end in the empty state,
     * the same result as an empty reply.
     */
    private val rateCallback =
        object : ApiResponseListener {
            override fun onApiError(apiException: ApiException) {
                view.showError(apiException)
            }

            override fun onResponse(response: JsonObject) {
                // The TypeToken carries the generic ArrayList element type through to the JSON
                // mapper, which a plain class object would lose to erasure.
                val listType = object : TypeToken<ArrayList<GetMultipleRatesResponse>>() {}.type!!
                val displayRates: ArrayList<GetMultipleRatesResponse> =
                    ResponseJsonMapper.responseToObject<ArrayList<GetMultipleRatesResponse>>(response, listType)
                handleRates(displayRates)
            }

            override fun onFailure() {
                view.showEmptyState()
            }

            override fun onNetworkError() {
                view.showEmptyState()
            }
        }

    private fun buildRateCriteria(startTime: ZonedDateTime, endTime: ZonedDateTime): List<RateCriteriaRequest> {
        fromTime = DateUtils.toIsoOffsetString(startTime)
        toTime = DateUtils.toIsoOffsetString(endTime)

        // Only the times, location id, the literal "app", customer flow type and language code are
        // filled in; every other position is null or false.
        val criteria = RateCriteriaRequest(
            fromTime, toTime,
            reservation.parkingLocation?.locationId, null, null, null, null, null, null, false, null, null, "app", null, null,
            with(ReservationDataMapper) { reservation.getCustomerFlowType() }, null, accountManager.languageCode
        )
        // Guests get no session token set here.
        if (accountManager.isLoggedIn()) {
            criteria.token = accountManager.sessionToken
        }

        return listOf(criteria)
    }

    private val reservation: Reservation
        get() = reservationManager.getReservation()

    private fun hasNoRates(list: List<GetMultipleRatesResponse>): Boolean {
        // Only the first response is inspected, so a first entry without display rates counts as
        // empty even if later entries have some.
        return list.isEmpty() || list[0].displayRateList.isEmpty()
    }
    private fun handleRates(responses: ArrayList<GetMultipleRatesResponse>) {
        if (hasNoRates(responses)) {
            view.showEmptyState()
            return
        }
        val response = responses[0]
        response.assignCurrencyToProducts()
        // Currency is assigned to the response before its shorter-period tickets are taken and
        // mapped to display rates.
        val tickets = response.getShorterPeriodTickets().map {
            ReservationMapper.displayRateMapper.map(it)
        }
        // When the filter removes every ticket, showDurations still gets the empty list instead of
        // showEmptyState being called.
        val filteredTickets = tickets.filter {
            it.getDefaultCustomerFlows().contains(reservation.parkingType)
        }
        view.showDurations(filteredTickets)
    }

    override fun getDateRange(): Pair<String, String>? {
        return letIfNotNull(fromTime, toTime) { start, end -> Pair(start, end) }
    }

    override fun onDateRangeSelected(fromTime: ZonedDateTime, toTime: ZonedDateTime) {
        // cancelMultipleRates runs before buildRateCriteria overwrites fromTime and toTime and the
        // new request goes out.
        reservationsServiceAPI.cancelMultipleRates()
        val criteria = buildRateCriteria(fromTime, toTime)
        reservationsServiceAPI.getMultipleRates(criteria, rateCallback)
    }

    override fun onConfirmClicked() {
        // Nothing is logged when the reservation has no parking type or no duration key comes from
        // it; the login state is sent with the event.
        val key = reservation.parkingType?.getSelectedDurationKey()

        key?.let {
            analytics.logEvent(it, accountManager.isLoggedIn())
        }
    }

}
