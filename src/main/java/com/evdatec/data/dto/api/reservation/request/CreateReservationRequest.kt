/*
 * Wraps a token and a list of reservation items for Gson; both are nullable vars that default to
 * null.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class CreateReservationRequest(

    @SerializedName("Token")
    var token: String? = null,

    @SerializedName("ReservationInfoList")
    var reservationInfoList: List<ReservationRequestItem>? = null

)
