package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Nests one item under the PaymentTicketInfo key; it may be null.
 */
data class GuestPaymentTicketRequest(
    @field:JsonFieldName("PaymentTicketInfo")
    val paymentTicketInfo: GuestPaymentTicketRequestItem?
)
