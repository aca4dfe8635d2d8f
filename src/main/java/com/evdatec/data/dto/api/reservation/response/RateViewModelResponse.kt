package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Description, image and short description may be null; id, name and event rate never are.
 */
data class RateViewModelResponse(
    @JsonFieldName("EventRate")
    val eventRate: String,
    @JsonFieldName("RateDescription")
    val rateDescription: String?,
    @JsonFieldName("RateId")
    val rateId: String,
    @JsonFieldName("RateImage")
    val rateImage: String?,
    @JsonFieldName("RateName")
    val rateName: String,
    @JsonFieldName("RateShortDescription")
    val rateShortDescription: String?,
)
