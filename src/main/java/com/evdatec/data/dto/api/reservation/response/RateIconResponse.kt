/*
 * Gson model for a rate icon: an image URL and its description, either possibly null.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

data class RateIconResponse(
    @SerializedName("Url")
    val url: String?,

    @SerializedName("Description")
    val description: String?
)
