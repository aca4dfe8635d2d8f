/*
 * Wraps one GuestPaymentTicketRequestItem under the PaymentTicketInfo key, and that item may be
 * null.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class GuestPaymentTicketRequest(
    @field:SerializedName("PaymentTicketInfo")
    val paymentTicketInfo: GuestPaymentTicketRequestItem?
)
