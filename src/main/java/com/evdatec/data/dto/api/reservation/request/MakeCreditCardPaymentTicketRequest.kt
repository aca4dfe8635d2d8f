package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * The item is nullable but has no default, so it must be passed explicitly.
 */
data class MakeCreditCardPaymentTicketRequest(

    @c_2("PaymentTicketInfo")
    val paymentTicketInfo: MakeCreditCardPaymentTicketRequestItem?
)
