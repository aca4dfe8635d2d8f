/*
 * Describes one event at a parking location that Gson reads from a reservation response. Its dates
 * and times stay as unparsed strings, and its rates nest as a list of RateViewModelResponse.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so Kotlin code must pass every value. The keys FromDateISO and
 * ToDateISO map to fromDate and toDate.
 */
data class ParkingLocationEventResponse(
    @SerializedName("EventDate")
    val eventDate: String?,
    @SerializedName("EventEndDate")
    val eventEndDate: String?,
    @SerializedName("EventEndTime")
    val eventEndTime: String?,
    @SerializedName("EventId")
    val eventId: Int,
    @SerializedName("EventImage")
    val eventImage: String?,
    @SerializedName("EventMoreInfo")
    val eventMoreInfo: String?,
    @SerializedName("EventName")
    val eventName: String,
    @SerializedName("EventShortDescription")
    val eventShortDescription: String?,
    @SerializedName("EventStartDate")
    val eventStartDate: String?,
    @SerializedName("EventStartTime")
    val eventStartTime: String?,
    @SerializedName("FromDateISO")
    val fromDate: String,
    @SerializedName("ToDateISO")
    val toDate:  String,
    @SerializedName("IsOverridable")
    val isOverridable:  String?,
    @SerializedName("RateViewModel")
    val rateViewModel: List<RateViewModelResponse>
)
