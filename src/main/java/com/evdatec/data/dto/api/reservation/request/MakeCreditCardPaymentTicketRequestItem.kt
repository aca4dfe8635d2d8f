/*
 * Gson payload for paying a ticket by credit card: token, ticket number, card id, language and
 * location.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * Only promoCode has a default, so callers must pass the other five arguments, naming
 * eDataLocationId if promoCode is skipped; promoCode is sent as "CouponCode".
 */
data class MakeCreditCardPaymentTicketRequestItem(

    @SerializedName("Token")
    val token: String?,

    @SerializedName("TicketNumber")
    val ticketNumber: String?,

    @SerializedName("CCID")
    val ccid: String?,

    @SerializedName("ISOLangCode")
    val isoLangCode: String?,

    @SerializedName("CouponCode")
    val promoCode: String? = null,

    @SerializedName("eDataLocationId")
    val eDataLocationId: String?
)
