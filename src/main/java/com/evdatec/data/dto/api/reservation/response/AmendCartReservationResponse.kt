package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Model to represent the response for amending reservation from backend
 * */
data class AmendCartReservationResponse(
    @field:JsonFieldName("Error")
    val error: String?,
    @field:JsonFieldName("ResultCode")
    val resultCode: Int?,
    @field:JsonFieldName("DisplayErrorMessage")
    val displayErrorMessage: String?,
    @field:JsonFieldName("AnErrorOccurred")
    val anErrorOccurred: Boolean?
)
