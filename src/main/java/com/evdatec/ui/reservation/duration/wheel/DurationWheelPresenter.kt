/*
 * Declares the user actions the duration wheel activity calls on its presenter, on top of
 * PresenterDelegate, which pairs a DurationWheelScreenView with a DurationWheelModel taken in the
 * constructor. Implementations decide the mode, the selection and the navigation, while the
 * activity passes only raw picker values and taps.
 */
package com.evdatec.ui.reservation.duration.wheel

import app.mvp.PresenterDelegate
import com.evdatec.data.dto.api.reservation.response.TimeIncrementResponse
import com.evdatec.domain.model.parking.ParkingSelectionMode
import org.threeten.bp.ZonedDateTime

/**
 * Type DurationWheelActivity casts its presenter to: the wheel screen's user actions.
 */
abstract class DurationWheelPresenter(
    view: DurationWheelScreenView,
    model: DurationWheelModel
) : PresenterDelegate<DurationWheelScreenView, DurationWheelModel>(view, model) {

    companion object {
        /**
         * The activity passes this to initPresenter as the presenter's tag.
         */
        val tag: String = DurationWheelPresenter::class.java.simpleName
    }

    abstract fun onBackRequested()
    abstract fun onToTimeSelected(toTime: ZonedDateTime)
    abstract fun onDialogAcknowledged()
    abstract fun onTimeIncrementSelected(timeIncrement: TimeIncrementResponse)
    abstract fun onParkingModeSelected(selectedMode: ParkingSelectionMode)
    abstract fun onConfirmed()
    abstract fun onQuickParkNow()
    abstract fun onContinueClicked()
    abstract fun onSecondaryAction()
}
