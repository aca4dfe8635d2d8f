/*
 * Gson maps a time increment's duration and its display text here; either may be null.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

data class TimeIncrementResponse(
    @field:SerializedName("Duration")
    var duration: String? = null,

    @field:SerializedName("Display")
    var display: String? = null,
)
