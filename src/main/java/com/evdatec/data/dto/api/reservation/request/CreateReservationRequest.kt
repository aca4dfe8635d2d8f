package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both default to null, so a null reservationInfoList stays distinct from an empty one.
 */
data class CreateReservationRequest(

    @c_2("Token")
    var token: String? = null,

    @c_2("ReservationInfoList")
    var reservationInfoList: List<ReservationRequestItem>? = null

)
