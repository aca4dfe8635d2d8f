package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields default to null, so keys absent from the payload stay null.
 */
data class TimeIncrementResponse(
    @field:JsonFieldName("Duration")
    var duration: String? = null,

    @field:JsonFieldName("Display")
    var display: String? = null,
)
