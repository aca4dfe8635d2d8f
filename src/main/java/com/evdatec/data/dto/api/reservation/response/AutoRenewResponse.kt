package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable, so a missing statusCode stays null rather than zero.
 */
data class AutoRenewResponse(
    @c_2("Status")
    var status: String?,
    @c_2("StatusCode")
    var statusCode: Int?
)
