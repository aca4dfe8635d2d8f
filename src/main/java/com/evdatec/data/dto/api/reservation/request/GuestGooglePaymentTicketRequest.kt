/*
 * Guest Google payment body wrapping a nullable ticket item under the PaymentTicketInfo key.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class GuestGooglePaymentTicketRequest(

    @SerializedName("PaymentTicketInfo")
    val paymentTicketInfo: GuestGooglePaymentTicketRequestItem?

)
