/*
 * Gson request body for amending a cart reservation; both fields default to null and are vars, so
 * it can be built empty and filled later.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class AmendCartReservationRequest(
    @SerializedName("Token") var token: String? = null,
    @SerializedName("ReservationInfoData") var transactionInfoData: AmendTransactionInfoRequest? = null,
)
