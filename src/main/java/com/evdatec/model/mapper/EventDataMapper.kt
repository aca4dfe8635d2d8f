/*
 * Combines a parking-events response, one of its location events and one rate into a single Event
 * with location, event, rate, currency and date range.
 */
package com.evdatec.model.mapper

import com.evdatec.data.dto.api.reservation.response.ParkingEventsResponse
import com.evdatec.data.dto.api.reservation.response.ParkingLocationEventResponse
import com.evdatec.data.dto.api.reservation.response.RateViewModelResponse
import com.evdatec.domain.model.event.Event

object EventDataMapper {

    fun fromResponseToEvent(
        parkingEvent: ParkingEventsResponse,
        locationEvent: ParkingLocationEventResponse,
        rate: RateViewModelResponse
    ): Event {
        // The id joins event id and rate id with " + ", e.g. event 42 and rate 7 give "42 + 7".
        // Rates of the same event therefore get different ids.
        return Event(
            "${locationEvent.eventId} + ${rate.rateId}",
            parkingEvent.locationId,
            parkingEvent.locationName,
            locationEvent.eventName,
            locationEvent.eventId,
            rate.rateId,
            rate.rateName,
            rate.eventRate,
            parkingEvent.currencyCode,
            locationEvent.fromDate,
            locationEvent.toDate
        )
    }
}
