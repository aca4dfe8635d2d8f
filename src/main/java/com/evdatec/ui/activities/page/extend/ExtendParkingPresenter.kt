/*
 * Declares the three actions the extend screen sends to its presenter (load a reservation, pick a
 * new end time, press extend) on top of PresenterDelegate, and exposes the tag the activity passes
 * to initPresenter.
 */
package com.evdatec.ui.activities.page.extend

import org.threeten.bp.ZonedDateTime
import app.mvp.PresenterDelegate

abstract class ExtendParkingPresenter(view: ExtendView, model: ExtendPresenter) :
  PresenterDelegate<ExtendView, ExtendPresenter>(view, model) {

  abstract fun loadReservation(reservationId: String)

  abstract fun onDateTimeSelected(newEndDateTime: ZonedDateTime)

  abstract fun onExtendClicked()
  companion object {
    private val TAG : String = ExtendParkingPresenter::class.java.simpleName
    public fun getTag(): String{
      return TAG
    }
  }
}
