/*
 * Builds rate queries for the duration wheel and writes the chosen times and product into the
 * current reservation. It fetches time increments for the parking location, turns the chosen
 * increment or park-until time into an end time, and requests rates for the start time fixed at
 * construction. Both rate fetches share one callback that passes filtered products to the view.
 * The setters must run before the fetch and apply methods: fetches return early without an
 * increment or park-until time, and no product is written until a cheapest product is set.
 */
package com.evdatec.ui.reservation.duration.wheel

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import com.google.gson.reflect.TypeToken
import app.account2.AccountView
import app.analytics.Analytics
import reservation.api.client.ReservationsApi
import com.google.gson.JsonObject
import com.evdatec.core.extensions.toUsDateTimeString
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.RateCriteriaRequest
import com.evdatec.data.dto.api.reservation.response.GetMultipleRatesResponse
import com.evdatec.data.dto.api.reservation.response.TimeIncrementResponse
import com.evdatec.data.dto.api.reservation.response.assignCurrencyToProducts
import com.evdatec.data.dto.api.reservation.response.getShorterPeriodTickets
import com.evdatec.domain.model.parking.ParkingSelectionMode
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.ReservationDataMapper
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.model.reservation.Reservation
import com.evdatec.ui.reservation.duration.ParkingTimeZoneResolver
import app.account.mapping.ReservationMapper
import app.network2.ApiResponseListener
import app.util.DateUtils

class DurationWheelModel2(
    private val reservationsApi: ReservationsApi,
    private val reservationManager: ReservationManager,
    private val accountManager: AccountView,
    private val analytics: Analytics,
) : DurationWheelModel() {

    /**
     * One listener instance serves both rate fetches, so a response from either path ends up in
     * handleRates.
     */
    private val rateCallback = RatesCallback()
    /**
     * Computed once, in the parking location's time zone and cut to the whole minute (10:42:37
     * becomes 10:42:00), so every rate request and saved parking time uses this same start.
     */
    private val startTime = createDefaultStartTime()
    /**
     * Set by fetchRatesForDuration as soon as the request is sent, so confirmSelection can use it
     * before any rate response arrives.
     */
    private var durationEndTime: ZonedDateTime? = null
    private var timeIncrement: TimeIncrementResponse? = null
    private var cheapestProduct: DisplayRateDomainModel? = null
    private var parkUntilTime: ZonedDateTime? = null

    /**
     * Failure and network errors both fall back to the empty state, while API errors are passed to
     * the view as errors.
     */
    private inner class RatesCallback : ApiResponseListener {

        override fun onApiError(apiException: ApiException) {
            view.showError(apiException)
        }

        override fun onResponse(response: JsonObject) {
            val multipleRatesType = object : TypeToken<ArrayList<GetMultipleRatesResponse>>() {}.type
            val rateInfo = ResponseJsonMapper.responseToObject(response, multipleRatesType) as ArrayList<GetMultipleRatesResponse>
            handleRates(rateInfo)
        }

        override fun onFailure() {
            view.showEmptyState()
        }

        override fun onNetworkError() {
            view.showEmptyState()
        }
    }

    /**
     * Only the first response entry is checked; later entries are never looked at.
     */
    private fun isRatesEmpty(rateInfo: List<GetMultipleRatesResponse>): Boolean {
        return rateInfo.isEmpty() || rateInfo[0].displayRateList.isEmpty()
    }

    /**
     * Does nothing until setCheapestProduct has run; then it stores that product and the current
     * increment, which may be null, as the park-now step.
     */
    private fun applyParkingSelection() {
        if (cheapestProduct == null) {
            return
        }
        reservation.setParkingProduct(cheapestProduct!!)
        reservation.parkNowStep = timeIncrement
    }

    /**
     * Products get their currency, are reduced to shorter-period tickets, mapped to display
     * models, and kept only if their default customer flows contain the reservation's parking
     * type, so showMultiple can still receive an empty list.
     */
    private fun handleRates(rateInfo: ArrayList<GetMultipleRatesResponse>) {
        if (isRatesEmpty(rateInfo)) {
            view.showEmptyState()
        } else {
            rateInfo[0].assignCurrencyToProducts()
            val products = rateInfo[0].getShorterPeriodTickets()

            val mappedProducts = products.map { ReservationMapper.displayRateMapper.map(it) }

            val filteredProducts = mappedProducts.filter {
                it.getDefaultCustomerFlows()
                    .contains(reservation.parkingType)
            }
            view.showMultiple(filteredProducts)
        }
    }

    private fun createDefaultStartTime(): ZonedDateTime {
        val timeZoneId: String =
            ParkingTimeZoneResolver.resolveTimeZoneId(reservation)
        return ZonedDateTime.ofInstant(Instant.now(), ZoneId.of(timeZoneId))
            .truncatedTo(ChronoUnit.MINUTES)
    }

    private val reservation: Reservation
        get() = reservationManager.currentReservation()

    /**
     * Preselects the increment already saved on the reservation, otherwise the first one; the list
     * must not be empty, because first() throws on an empty list.
     */
    fun showIncrements(incrementsList: ArrayList<TimeIncrementResponse>) {
        val timeIncrement = reservation.parkNowStep ?: incrementsList.first()
        view.showIncrements(incrementsList, timeIncrement)
    }

    /**
     * Returns a one-element list with ISO offset dates; the session token is attached only when
     * the account is logged in.
     */
    private fun buildRateCriteria(start: ZonedDateTime, end: ZonedDateTime): List<RateCriteriaRequest> {
        val locationId: String? = reservation.parkingLocation?.locationId
        val startDate: String = DateUtils.toIsoOffsetString(start)
        val endDate: String = DateUtils.toIsoOffsetString(end)
        val languageCode: String? = accountManager.languageCode
        val customerFlowType: String? = with(ReservationDataMapper) { reservation.getCustomerFlowType() }
        val criteria =
            RateCriteriaRequest(startDate, endDate, locationId, customerFlowType = customerFlowType, iSOLanguageCode = languageCode)

        if (accountManager.isLoggedIn()) {
            criteria.token = accountManager.sessionToken
        }
        return listOf(criteria)
    }

    /**
     * A duration containing "D" is read as the day count before it, so "3D" gives 3 days from
     * today in the location's zone and start is ignored. Otherwise whole minutes are added to
     * start: 5,400,000 ms gives start plus 90 minutes, and any remainder under a minute is
     * dropped.
     */
    private fun calculateEndTime(duration: String, start: ZonedDateTime): ZonedDateTime {
        val timeZoneId: String =
            ParkingTimeZoneResolver.resolveTimeZoneId(reservation)
        return if (duration.contains("D")) {
            val days = Integer.valueOf(duration.split("D")[0])
            DateUtils.daysFromToday(days, ZoneId.of(timeZoneId))
        } else {
            // duration length in milliseconds, converted to minutes
            val minutes = DateUtils.parseDurationMillis(duration) / 60000L
            start.plusMinutes(minutes)
        }
    }

    /**
     * Returns without cancelling anything when no park-until time is set; otherwise pending rate
     * requests are cancelled before the new one goes out.
     */
    override fun fetchRatesForParkUntil() {
        val end = parkUntilTime ?: return
        reservationsApi.cancelMultipleRates()
        reservationsApi.cancelMultipleRates()
        val params = buildRateCriteria(startTime, end)
        reservationsApi.getMultipleRates(params, rateCallback)
    }

    /**
     * Pending rate requests are cancelled even when no increment is set and the method returns
     * early.
     */
    override fun fetchRatesForDuration() {
        reservationsApi.cancelMultipleRates()
        val increment = timeIncrement ?: return
        val endTime = calculateEndTime(increment.duration ?: "", startTime)
        durationEndTime = endTime
        val params = buildRateCriteria(startTime, endTime)
        reservationsApi.getMultipleRates(params, rateCallback)
    }

    /**
     * Returns silently when the reservation has no location or location ID; the account's language
     * code is passed as the second argument.
     */
    override fun fetchTimeIncrements() {
        reservationsApi.cancelMultipleRates()
        val location = reservation.parkingLocation ?: return
        val locationId = location.locationId ?: return
        val token = accountManager.languageCode
        reservationsApi.getTimeIncrements(
            locationId,
            token,
            object : ApiResponseListener {
                override fun onApiError(apiException: ApiException) {
                    view.showFetchError(apiException)
                }

                // A non-empty list goes to showIncrements; a null or empty list, like a failure or
                // a network error, tells the view the wheel is ready without increments.
                override fun onResponse(response: JsonObject) {
                    val incrementsType = object : TypeToken<ArrayList<TimeIncrementResponse>>() {}.type
                    val incrementsList =
                        ResponseJsonMapper.responseToObject(response, incrementsType) as ArrayList<TimeIncrementResponse>?

                    if (hasIncrements(incrementsList)) {
                        showIncrements(incrementsList!!)
                    } else {
                        view.onWheelReady()
                    }
                }

                override fun onFailure() {
                    view.onWheelReady()
                }

                override fun onNetworkError() {
                    view.onWheelReady()
                }

                private fun hasIncrements(incrementsList: ArrayList<TimeIncrementResponse>?): Boolean {
                    return incrementsList != null && incrementsList.size > 0
                }
            }
        )
    }

    /**
     * setParkingTimes is called only when the selected mode's end time is known; the product step
     * and the reservation-type update run in every mode.
     */
    override fun confirmSelection(selectedMode: ParkingSelectionMode) {
        when (selectedMode) {
            ParkingSelectionMode.BY_DURATION -> {
                if (durationEndTime != null) {
                    reservation.setParkingTimes(startTime, durationEndTime!!)
                }
            }
            ParkingSelectionMode.PARK_UNTIL -> {
                if (parkUntilTime != null) {
                    reservation.setParkingTimes(startTime, parkUntilTime!!)
                }
            }
            else -> {}
        }
        applyParkingSelection()
        reservation.parkingType?.let { view.setReservationType(it) }
    }

    override fun setParkUntilTime(toTime: ZonedDateTime) {
        this.parkUntilTime = toTime
    }

    override fun setTimeIncrement(timeIncrement: TimeIncrementResponse?) {
        this.timeIncrement = timeIncrement
    }

    override fun setCheapestProduct(cheapestProduct: DisplayRateDomainModel) {
        this.cheapestProduct = cheapestProduct
    }

    override fun selectParkNow() {
        reservationManager.selectParkingType(ReservationType.PARK_NOW)
    }

    /**
     * Unlike confirmSelection, this passes the mode's end time even when it is null. The view's
     * reaction then depends on the saved product. A non-Standard product, a missing end date, or
     * an end equal to the actual end go to showLoading. An end after the actual end goes to
     * hideLoading, and an end before it is shown as a US date-time.
     */
    override fun applySelectedMode(selectedMode: ParkingSelectionMode) {
        when (selectedMode) {
            ParkingSelectionMode.BY_DURATION -> {
                reservation.setParkingTimes(startTime, durationEndTime)
            }
            ParkingSelectionMode.PARK_UNTIL -> {
                reservation.setParkingTimes(startTime, parkUntilTime)
            }
            else -> {}
        }
        applyParkingSelection()
        val parkingProduct = reservation.parkingProduct ?: return
        if (parkingProduct.productType != "Standard") {
            view.showLoading()
        } else {
            val toDate = parkingProduct.toDate
            val actualToDate = parkingProduct.actualToDate
            if (toDate != null) {
                if (toDate.isAfter(actualToDate)) {
                    view.hideLoading()
                } else if (toDate.isBefore(actualToDate)) {
                    view.showSelected(toDate.toUsDateTimeString())
                } else {
                    view.showLoading()
                }
            } else {
                view.showLoading()
            }
        }
    }

    /**
     * Logs the event together with the account's login state.
     */
    override fun trackDurationSelected() {
        analytics.logEvent("parknow_selected_duration", accountManager.isLoggedIn())
    }
}
