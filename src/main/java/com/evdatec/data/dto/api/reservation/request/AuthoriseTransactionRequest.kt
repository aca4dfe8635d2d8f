/*
 * Wraps one AuthTransactionObject under the JSON key ReservationInfoData; the object may be left
 * null.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class AuthoriseTransactionRequest(
    @SerializedName("ReservationInfoData") var reservationInfoData: AuthTransactionObject? = null,
)
