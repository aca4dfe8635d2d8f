/*
 * Defines the presenter contract that the calendar activity calls into: setup calls made from
 * onCreate and input events from the calendar, toolbar, action button and dialogs. It ties
 * CalendarScreenView and CalendarBasePresenter together through PresenterDelegate. getTag supplies
 * the class's simple name, which the activity passes when initialising its presenter.
 */
package com.evdatec.ui.reservation.calendar

import com.evdatec.adapter.CalendarAdapter.SelectionType
import com.evdatec.domain.model.reservation.ParkingTime
import org.threeten.bp.ZonedDateTime
import app.mvp.PresenterDelegate

abstract class CalendarPresenter(
    view: CalendarScreenView,
    model: CalendarBasePresenter
) : PresenterDelegate<CalendarScreenView, CalendarBasePresenter>(view, model) {

    companion object {
        fun getTag(): String = LOG_TAG
        private val LOG_TAG: String = CalendarPresenter::class.java.simpleName
    }

    abstract fun onBackRequested()
    abstract fun onParkingTimeRestored(parkingTime: ParkingTime)
    abstract fun onProductChooserResultOk()
    abstract fun onActionButtonClicked()
    /**
     * Called from onCreate before setSelectionType and onParkingTimeRestored, while the activity's
     * adapter does not yet exist.
     */
    abstract fun onViewCreated(isSubscriptionFlow : Boolean, isSubscriptionUpdateFlow: Boolean)
    abstract fun setSelectionType(selectionType: SelectionType)
    abstract fun onClearRequested()
    abstract fun onDateSelected(date: ZonedDateTime)
    abstract fun onDiscardConfirmed()
    abstract fun onDiscardCancelled()
    abstract fun onRangeSelected(startDate: ZonedDateTime, endDate: ZonedDateTime)
}
