/*
 * Wraps a single guest payment item under the JSON key PaymentTicketInfo.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class MakePaymentTicketGuestRequest(
    @SerializedName("PaymentTicketInfo")
    val paymentTicketInfo: MakePaymentTicketGuestRequestItem?
)
