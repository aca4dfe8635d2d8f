package com.evdatec.ui.reservation.eventchooser

import com.evdatec.domain.model.event.Event
import com.evdatec.domain.model.reservation.ParkingTime
import app.mvp.PresenterDelegate

/**
 * Base presenter for event selection.
 * Contains the methods that the View can call.
 */
abstract class EventChooserPresenter2(
  view: ParkingTimeView,
  model: EventChooserPresenter
) : PresenterDelegate<ParkingTimeView, EventChooserPresenter>(view, model) {

  /**
   * Notifies the presenter that the user wants to cancel the selection.
   */
  abstract fun cancelSelection()

  /**
   * Notifies the presenter that the user has selected an event.
   * @param event The selected event.
   */
  abstract fun selectEvent(event: Event)

  /**
   * Notifies the presenter that the user wants to confirm the selected event.
   * @param event The event to confirm.
   */
  abstract fun confirmEvent(event: Event?)

  /**
   * Notifies the presenter that the user wants to show the calendar.
   */
  abstract fun requestCalendar()

  /**
   * Notifies the presenter that a parking time has been selected.
   * @param parkingTime The selected parking time.
   */
  abstract fun setParkingTime(parkingTime: ParkingTime?)


  /**
   * Notifies the presenter that the user wants to clear the selected parking time.
   */
  abstract fun clearParkingTime()

  /**
   * EventChooserActivity.setupViews passes this to initPresenter together with the activity's own
   * TAG. It is derived from the class name, so renaming the class changes it.
   */
  companion object {
    val TAG = EventChooserPresenter2::class.java.simpleName
  }
}
