package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields default to null, so an empty request can be filled in later.
 */
data class AmendCartReservationRequest(
    @JsonFieldName("Token") var token: String? = null,
    @JsonFieldName("ReservationInfoData") var transactionInfoData: AmendTransactionInfoRequest? = null,
)
