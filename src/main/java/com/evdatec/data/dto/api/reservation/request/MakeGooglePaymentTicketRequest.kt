/*
 * Wraps one Google payment item under the "PaymentTicketInfo" JSON key; the item may be null.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class MakeGooglePaymentTicketRequest(

    @SerializedName("PaymentTicketInfo")
    val paymentTicketInfo: MakeGooglePaymentTicketRequestItem?
)
