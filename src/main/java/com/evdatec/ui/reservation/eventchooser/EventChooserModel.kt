/*
 * Makes the two network calls of event selection and reports their outcomes to its view. One
 * searches for events at a car park, optionally limited to a date range; the other looks up the
 * rate for one chosen event. Both go through ReservationsApi with an ApiResponseListener, and each
 * of its four callbacks (API error, response, failure, network error) maps onto view calls. Search
 * responses are deserialised with Gson and flattened into one Event per rate. Rate responses are
 * stamped with the event's id, name and currency, then mapped and sent to openRateDetails. Error
 * messages come from ErrorMessages, and a blank message is handled like an empty result.
 */
package com.evdatec.ui.reservation.eventchooser

import app.account2.AccountView
import reservation.api.client.ReservationsApi
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.evdatec.core.extensions.currency
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.reservation.request.RateCriteriaRequest
import com.evdatec.data.dto.api.reservation.response.DisplayRateResponse
import com.evdatec.data.dto.api.reservation.response.ParkingEventsResponse
import com.evdatec.domain.model.event.Event
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.model.mapper.EventDataMapper
import com.evdatec.model.mapper.ResponseJsonMapper
import account.errors.ErrorMessages
import app.account.mapping.ReservationMapper
import app.network2.ApiResponseListener
import app.analytics.Analytics
import app.util.DateUtils

class EventChooserModel(
  private val reservationServiceApi: ReservationsApi,
  private val accountManager: AccountView,
  private val analytics: Analytics,
) : EventChooserPresenter() {

  /**
   * A null parkingTime, or one missing either end, searches without dates.
   */
  override fun selectParkingTime(carParkId: String, parkingTime: ParkingTime?) {
    reservationServiceApi.searchReservations(
      buildSearchQuery(carParkId, parkingTime),
      object : ApiResponseListener {
        override fun onApiError(apiException: ApiException) {
          forwardErrorWithRetry(apiException)
        }

        override fun onResponse(response: JsonObject) {
          // The whole response is parsed and flattened before the view receives anything.
          val responseData = parseEvents(response)
          val events = mapEvents(responseData)
          view.showEventList(events)
        }

        override fun onFailure() {
          forwardFailure()
        }

        override fun onNetworkError() {
          forwardNetworkError()
        }
      }
    )
  }

  private fun forwardFailure() {
    showEmptyState()
  }

  private fun forwardNetworkError() {
    showOfflineState()
  }

  override fun loadEvents() {
    // Only logs an analytics event carrying the login flag; it fetches nothing, since the search
    // is in selectParkingTime.
    analytics.logEvent("event_selected_specific_product", accountManager.isLoggedIn())
  }

  override fun selectEvent(event: Event) {
    val request = buildRateCriteria(event)

    // A new callback per request keeps the chosen event at hand when the rate response arrives.
    reservationServiceApi.getRates(request, RateResponseCallback(event))
  }

  private fun parseEvents(response: JsonObject): List<ParkingEventsResponse> =
    parseEventsResponse(response)

  private fun mapEvents(responseData: List<ParkingEventsResponse>): List<Event> =
    mapToEvents(responseData)

  /**
   * Uses the event's own dates, lot id and rate id rather than the user's filter, so the rate is
   * asked for exactly that event.
   */
  private fun buildRateCriteria(event: Event): RateCriteriaRequest = RateCriteriaRequest(
    parkingBeginDateTime = event.fromDate,
    parkingEndDateTime = event.toDate,
    lotId = event.locationId,
    rateId = event.rateId,
    iSOLanguageCode = accountManager.getLanguageCode(),
  )

  /**
   * Always carries LocationId and ISOLangCode; addDateRange may add Startdate and Enddate.
   */
  private fun buildSearchQuery(carParkId: String, parkingTime: ParkingTime?): HashMap<String, String> {
    val map = accountManager.getLanguageCode().let { // Language code
      hashMapOf("LocationId" to carParkId, "ISOLangCode" to it)
    }

    return addDateRange(map, parkingTime)
  }

  /**
   * Helper function to handle API errors
   * @param e The API exception
   */
  private fun handleError(e: ApiException) {
    // Used for the rate lookup. It differs from handleErrorWithRetry only in not calling
    // hideLoading after showing the message.
    ErrorMessages.getErrorMessage(e).let { message ->
      if (message.isNullOrBlank()) {
        view.showEmptyState()
      } else {
        view.showError(message)
      }
    }
  }

  /**
   * Converts parking event responses to domain events
   * @param responseData List of parking event responses
   * @return List of domain Event objects
   */
  private fun mapToEvents(responseData: List<ParkingEventsResponse>): List<Event> {
    // Flattens three levels: each response, each of its parkingLocationEvents, and each of that
    // entry's rateViewModel rates yields one Event. For example, one response whose two location
    // events hold three and one rates gives four Events. A location event with no rates
    // contributes none.
    val events = mutableListOf<Event>()
    responseData.forEach { data ->
      data.parkingLocationEvents.forEach { parkingEvent ->
        parkingEvent.rateViewModel.forEach { rate ->
          events.add(
            EventDataMapper.fromResponseToEvent(
              parkingEvent = data,
              locationEvent = parkingEvent,
              rate = rate,
            )
          )
        }
      }
    }

    return events
  }

  /**
   * Adds date range to the search query if available
   * @param searchParams The current search parameters
   * @param parkingTime The parking time containing date range
   * @return Updated search parameters
   */
  private fun addDateRange(
    searchParams: HashMap<String, String>,
    parkingTime: ParkingTime?,
  ): HashMap<String, String> {
    val start = parkingTime?.chosenFromDateTime
    val end = parkingTime?.chosenToDateTime

    // Both ends are required; with only one end set, the search is sent unfiltered.
    if (start == null || end == null) return searchParams

    // Mutates the map passed in and returns that same map.
    return searchParams.apply {
      this["Startdate"] = DateUtils.formatStartOfDay(start)
      this["Enddate"] = DateUtils.formatPreviousDay(end)
    }
  }

  /**
   * Used for the search. Blank messages go to showEmptyState; other messages show the error, then
   * hideLoading puts the prompt in place of the list.
   */
  private fun handleErrorWithRetry(e: ApiException) {
    ErrorMessages.getErrorMessage(e).let { message ->
      if (message.isNullOrBlank()) {
        view.showEmptyState()
      } else {
        view.showError(message)
        view.hideLoading()
      }
    }
  }

  private fun showEmptyState() {
    view.showEmptyState()
    view.hideLoading()
  }

  /**
   * showLoading becomes the no-available-events message in the presenter, and hideLoading then
   * shows the prompt.
   */
  private fun showOfflineState() {
    view.showLoading()
    view.hideLoading()
  }

  private fun parseEventsResponse(response: JsonObject): List<ParkingEventsResponse> {
    // The TypeToken subclass keeps the generic ArrayList element type, which Gson needs because a
    // plain class reference loses it to erasure.
    val listType = ParkingEventsTypeToken().type
    return ResponseJsonMapper.responseToObject<List<ParkingEventsResponse>>(
      response,
      listType
    )
  }

  /**
   * Inner, so it can reach view and forwardError of the enclosing model.
   */
  private inner class RateResponseCallback(private val event: Event) : ApiResponseListener {
    override fun onApiError(apiException: ApiException) {
      forwardError(apiException)
    }

    override fun onResponse(response: JsonObject) {
      val rateDetails = ResponseJsonMapper.responseToObject(response, DisplayRateResponse::class.java)
      // Stamped before mapping so the mapped product carries the event's id, name and currency; a
      // null parsed response is left unstamped.
      applyEventDetails(event, rateDetails)

      view.openRateDetails(
        ReservationMapper.displayRateMapper.map(rateDetails),
        event
      )
    }

    private fun applyEventDetails(event: Event, response: DisplayRateResponse?) {
      if (response != null) {
        response.eventId = event.eventId.toString()
        response.eventName = event.eventName
        response.currency = event.currency
      }
    }

    /**
     * A rate failure goes straight to view.showEmptyState, without the hideLoading that the search
     * path adds.
     */
    override fun onFailure() {
      view.showEmptyState()
    }

    /**
     * A network error during the rate lookup reaches the presenter's showLoading, which shows the
     * no-available-events message.
     */
    override fun onNetworkError() {
      view.showLoading()
    }
  }

  private class ParkingEventsTypeToken : TypeToken<ArrayList<ParkingEventsResponse>>()

  private fun forwardError(throwable: ApiException) = handleError(throwable)

  private fun forwardErrorWithRetry(throwable: ApiException) = handleErrorWithRetry(throwable)
}
