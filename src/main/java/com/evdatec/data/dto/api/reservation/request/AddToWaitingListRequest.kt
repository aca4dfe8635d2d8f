/*
 * Gson request body for adding a guest to a reservation waiting list; each property is written
 * under its @SerializedName key, so JSON names such as isoLangCode and toDateISO differ from the
 * Kotlin names.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * Location, rate, dates and waitingList may be null; waitingList is a var, so it can be set after
 * construction.
 */
data class AddToWaitingListRequest(
    @SerializedName("token") val token: String,
    @SerializedName("isoLangCode") val isoLanguageCode: String,
    @SerializedName("eDataLocationId") val eDataLocationId: String?,
    @SerializedName("rateId") val rateId: String?,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("fromDateISO") val isoDateFrom: String?,
    @SerializedName("toDateISO") val isoDateTo: String?,
    @SerializedName("WaitingList") var waitingList: WaitingListRequestObject?
)
