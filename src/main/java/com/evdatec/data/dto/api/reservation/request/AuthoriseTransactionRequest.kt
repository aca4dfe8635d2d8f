package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * reservationInfoData defaults to null, so a bare instance carries no transaction data.
 */
data class AuthoriseTransactionRequest(
    @c_2("ReservationInfoData") var reservationInfoData: AuthTransactionObject? = null,
)
