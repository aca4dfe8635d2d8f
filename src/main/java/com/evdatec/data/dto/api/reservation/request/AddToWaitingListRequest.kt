package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Wire keys come from the annotations, so properties can be renamed freely; only waitingList is a
 * var, settable after construction.
 */
data class AddToWaitingListRequest(
    @JsonFieldName("token") val token: String,
    @JsonFieldName("isoLangCode") val isoLanguageCode: String,
    @JsonFieldName("eDataLocationId") val eDataLocationId: String?,
    @JsonFieldName("rateId") val rateId: String?,
    @JsonFieldName("firstName") val firstName: String,
    @JsonFieldName("lastName") val lastName: String,
    @JsonFieldName("email") val email: String,
    @JsonFieldName("fromDateISO") val isoDateFrom: String?,
    @JsonFieldName("toDateISO") val isoDateTo: String?,
    @JsonFieldName("WaitingList") var waitingList: WaitingListRequestObject?
)
