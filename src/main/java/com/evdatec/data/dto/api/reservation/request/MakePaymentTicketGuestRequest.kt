package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps a single item under "PaymentTicketInfo"; that item may be null.
 */
data class MakePaymentTicketGuestRequest(
    @c_2("PaymentTicketInfo")
    val paymentTicketInfo: MakePaymentTicketGuestRequestItem?
)
