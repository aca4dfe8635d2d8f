package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Is_EComm defaults to true; the reservation list defaults to null.
 */
data class GuestReservationRequest(
    @field:JsonFieldName("Is_EComm")
    var isEComm: Boolean = true,

    @field:JsonFieldName("ReservationInfoList")
    var reservationInfoList: List<GuestReservationRequestItem>? = null
)
