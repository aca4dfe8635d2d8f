package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * The currency symbol may be null, but the currency code is non-null.
 */
data class ParkingEventsResponse(
    @c_2("LocationId") val locationId: String,
    @c_2("LocationName") val locationName: String,
    @c_2("CurrencySymbol") val currencySymbol: String?,
    @c_2("CurrencyCode") val currencyCode: String,
    @c_2("ParkingLocationEvents") val parkingLocationEvents: List<ParkingLocationEventResponse>,
)
