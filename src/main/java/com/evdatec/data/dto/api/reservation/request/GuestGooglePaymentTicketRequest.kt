package com.evdatec.data.dto.api.reservation.request

import json.JsonFieldName

/**
 * The ticket info is nullable, so this wrapper can be built without it.
 */
data class GuestGooglePaymentTicketRequest(

    @JsonFieldName("PaymentTicketInfo")
    val paymentTicketInfo: GuestGooglePaymentTicketRequestItem?

)
