/*
 * Coordinates event selection between the activity, acting as ParkingTimeView, and
 * EventChooserModel, and keeps the chosen date filter in selectedParkingTime. User actions arrive
 * through the EventChooserPresenter2 overrides and start model calls. Results return through the
 * EventChooserView overrides, which carry the names the model calls on its view, and are turned
 * into view calls. Each onResume2 reloads events for the current filter. A confirmed event's rate
 * is written into the shared reservation from ReservationManager before the screen closes with
 * RESULT_OK.
 */
package com.evdatec.ui.reservation.eventchooser

import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.event.Event
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.manager.ReservationManager
import com.evdatec.model.reservation.Reservation
import org.threeten.bp.ZonedDateTime

class EventChooserPresenterImpl(
  view: ParkingTimeView,
  model: EventChooserPresenter,
  private val carParkId: String?,
  private val reservationManager: ReservationManager,
) : EventChooserPresenter2(view, model), EventChooserView {
  /**
   * Null means no date filter. setParkingTime sets it, clearParkingTime clears it, and every
   * reload reads it.
   */
  private var selectedParkingTime: ParkingTime? = null

  private fun formatDateTime(dateTime: String, timezone: String?): String {
    // Appends the zone id in brackets, the form ZonedDateTime.parse reads as a region, so "T" with
    // zone "Z" becomes "T[Z]".
    return "$dateTime[$timezone]"
  }

  val reservation: Reservation
    get() = reservationManager.getReservation()

  private fun saveParkingTimes(entryDate: String, exitDate: String) {
    // Both dates take the car park's zone from the current reservation's parking location.
    val timezone = reservation.parkingLocation?.timeZoneId

    val fromDate = ZonedDateTime.parse(formatDateTime(entryDate, timezone))
    val toDate = ZonedDateTime.parse(formatDateTime(exitDate, timezone))
    reservationManager.getReservation().setParkingTimes(fromDate, toDate)
  }

  private fun showParkingTime(parkingTime: ParkingTime) {
    view?.showSelectedTime(parkingTime)
  }

  /**
   * Empty results and errors with a message land here: loading is hidden and the prompt replaces
   * the list.
   */
  override fun hideLoading() {
    view?.showContent()
    view?.hideLoading()
  }

  override fun openRateDetails(product: DisplayRateDomainModel, event: Event) {
    // Type, times and product are stored on the reservation before showSpinner sets RESULT_OK and
    // hideSpinner finishes, so they are in place before the activity closes.
    reservationManager.selectParkingType(ReservationType.EVENT)
    saveParkingTimes(event.fromDate, event.toDate)
    reservation.setParkingProduct(product)
    view?.showSpinner()
    view?.hideSpinner()
    view?.showContent()
  }

  override fun showLoading() {
    // The model calls this on network errors; the view then shows the no-available-events message.
    view?.showContent()
    view?.showEmptyState()
  }

  override fun showEmptyState() {
    // The model calls this on failures and blank error messages; navigateNext shows the
    // no-event-available-taxes message.
    view?.showContent()
    view?.navigateNext()
  }

  override fun showError(errorMessage: String) {
    view?.showContent()
    view?.showError(errorMessage)
  }

  override fun cancelSelection() {
    // onBack sets RESULT_CANCELED before hideSpinner finishes the activity.
    view?.onBack()
    view?.hideSpinner()
  }

  override fun selectEvent(event: Event) {
    // The adapter holds the selection itself; this only enables the continue button.
    view?.setContinueButton(
      ButtonState.ButtonStateBuilder()
        .setEnabled(true)
        .build(),
    )
  }

  override fun confirmEvent(event: Event?) {
    // The indicator shows even for a null event, which sends no rate request; loadEvents only logs
    // analytics.
    view?.showDialog()

    event?.let { model.selectEvent(it) }
    model.loadEvents()
  }

  override fun requestCalendar() {
    view?.showLoading()
  }

  private fun loadEventsForSelection() {
    // Without a car park id, the indicator is shown but no search is made.
    view?.showDialog()

    // Load available events for the selected time range
    carParkId?.let { id ->
      model.selectParkingTime(id, selectedParkingTime)
    }
  }

  /**
   * Resets the selection state and updates the UI accordingly
   */
  private fun resetSelection() {
    // Clears the adapter's selection and disables continue until another event is tapped.
    view?.showRetry()
    view?.setContinueButton(
      ButtonState.ButtonStateBuilder()
        .setEnabled(false)
        .build(),
    )
  }

  override fun showEventList(eventList: List<Event>) {
    view?.showContent()
    // Display the list of available events
    if (eventList.isEmpty()) {
      view?.hideLoading()
    } else {
      view?.showEventList(eventList)
    }
  }

  /**
   * Sets the parking time for event selection
   * @param parkingTime The selected parking time or null to clear
   */
  override fun setParkingTime(parkingTime: ParkingTime?) {
    // Does not reload; the next onResume2 searches with this value. A null argument clears the
    // filter but leaves the chip text as it was.
    selectedParkingTime = parkingTime

    // If a specific parking time is provided, show it
    parkingTime?.let { showParkingTime(it) }

    // Reset selection state
    resetSelection()
  }

  /**
   * Clears the currently selected parking time
   */
  override fun clearParkingTime() {
    // Unlike setParkingTime, this reloads at once, with no dates.
    selectedParkingTime = null

    // Update the UI
    resetSelection()

    // Reload events for the entire range
    loadEventsForSelection()
  }

  override fun onResume2() {
    super.onResume2()
    // Every onResume2 reloads with whatever filter is held at that moment.
    loadEventsForSelection()
  }
}
