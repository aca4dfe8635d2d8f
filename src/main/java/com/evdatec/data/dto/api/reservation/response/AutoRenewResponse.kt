/*
 * Maps the capitalized JSON keys Status and StatusCode onto nullable fields through Gson.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

data class AutoRenewResponse(
    @SerializedName("Status")
    var status: String?,
    @SerializedName("StatusCode")
    var statusCode: Int?
)
