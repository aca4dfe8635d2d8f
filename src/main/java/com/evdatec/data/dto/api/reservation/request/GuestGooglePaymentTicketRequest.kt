package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The ticket info is nullable, so this wrapper can be built without it.
 */
data class GuestGooglePaymentTicketRequest(

    @JsonFieldName("PaymentTicketInfo")
    val paymentTicketInfo: GuestGooglePaymentTicketRequestItem?

)
