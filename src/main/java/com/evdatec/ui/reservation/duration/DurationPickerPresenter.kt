/*
 * Declares the screen events a duration-picker presenter must handle, binding PresenterDelegate to
 * DurationScreenView as view and DurationBasePresenter as model. DurationPickerActivity calls
 * every one of these from its listeners and callbacks, and passes getTag to initPresenter.
 */
package com.evdatec.ui.reservation.duration

import app.mvp.PresenterDelegate
import org.threeten.bp.ZonedDateTime

abstract class DurationPickerPresenter(
    view: DurationScreenView,
    model: DurationBasePresenter
) : PresenterDelegate<DurationScreenView, DurationBasePresenter>(view, model) {

    companion object {

        private val TAG = DurationPickerPresenter::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

    }

    abstract fun onViewReady()
    abstract fun onDurationSelected(fromTime: ZonedDateTime, toTime: ZonedDateTime)
    abstract fun onBackClicked()
    abstract fun onReservationConfirmed()
    abstract fun onLatepayRequested()
    abstract fun onTimesSelected(fromTime: ZonedDateTime, toTime: ZonedDateTime)
    abstract fun onContinueWithTimes(fromTime: ZonedDateTime, toTime: ZonedDateTime)

}
