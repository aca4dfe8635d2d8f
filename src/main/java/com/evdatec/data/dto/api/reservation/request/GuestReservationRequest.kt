/*
 * Carries a list of GuestReservationRequestItem under the ReservationInfoList key.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * Is_EComm defaults to true and the list to null, and both can be reassigned.
 */
data class GuestReservationRequest(
    @field:SerializedName("Is_EComm")
    var isEComm: Boolean = true,

    @field:SerializedName("ReservationInfoList")
    var reservationInfoList: List<GuestReservationRequestItem>? = null
)
