/*
 * Holds one rate decoded by Gson from capitalized JSON keys; the id, name and event rate are typed
 * non-null, while both descriptions and the image may be null.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

data class RateViewModelResponse(
    @SerializedName("EventRate")
    val eventRate: String,
    @SerializedName("RateDescription")
    val rateDescription: String?,
    @SerializedName("RateId")
    val rateId: String,
    @SerializedName("RateImage")
    val rateImage: String?,
    @SerializedName("RateName")
    val rateName: String,
    @SerializedName("RateShortDescription")
    val rateShortDescription: String?,
)
