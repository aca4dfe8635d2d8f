/*
 * Holds one parking location's id, name, currency and list of events, filled by Gson from the JSON
 * keys named in the annotations.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

/**
 * Only the currency symbol is typed as nullable; the currency code and the event list are declared
 * non-null.
 */
data class ParkingEventsResponse(
    @SerializedName("LocationId") val locationId: String,
    @SerializedName("LocationName") val locationName: String,
    @SerializedName("CurrencySymbol") val currencySymbol: String?,
    @SerializedName("CurrencyCode") val currencyCode: String,
    @SerializedName("ParkingLocationEvents") val parkingLocationEvents: List<ParkingLocationEventResponse>,
)
