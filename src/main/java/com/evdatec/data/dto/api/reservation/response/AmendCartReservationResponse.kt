package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

/**
 * Model to represent the response for amending reservation from backend
 * */
data class AmendCartReservationResponse(
    @field:SerializedName("Error")
    val error: String?,
    @field:SerializedName("ResultCode")
    val resultCode: Int?,
    @field:SerializedName("DisplayErrorMessage")
    val displayErrorMessage: String?,
    @field:SerializedName("AnErrorOccurred")
    val anErrorOccurred: Boolean?
)
