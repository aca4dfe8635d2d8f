/*
 * Abstract presenter over DurationWheelView that declares the duration screen's data operations.
 * It fetches rates for either parking mode and the time increments, and it stores the chosen end
 * time, the increment (which may be null) or the cheapest product. It also applies or confirms a
 * ParkingSelectionMode.
 */
package com.evdatec.ui.reservation.duration.wheel

import app.mvp.Presenter
import com.evdatec.data.dto.api.reservation.response.TimeIncrementResponse
import com.evdatec.domain.model.parking.ParkingSelectionMode
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import org.threeten.bp.ZonedDateTime

abstract class DurationWheelModel : Presenter<DurationWheelView>() {
    abstract fun fetchRatesForParkUntil()

    abstract fun fetchRatesForDuration()

    abstract fun fetchTimeIncrements()

    abstract fun confirmSelection(selectedMode: ParkingSelectionMode)

    abstract fun setParkUntilTime(toTime: ZonedDateTime)

    abstract fun setTimeIncrement(timeIncrement: TimeIncrementResponse?)

    abstract fun setCheapestProduct(cheapestProduct: DisplayRateDomainModel)

    abstract fun selectParkNow()

    abstract fun applySelectedMode(selectedMode: ParkingSelectionMode)

    abstract fun trackDurationSelected()
}
