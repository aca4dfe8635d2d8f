package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * promoCode is annotated "CouponCode". Only it has a default, so every other field must be passed.
 */
data class MakeCreditCardPaymentTicketRequestItem(

    @c_2("Token")
    val token: String?,

    @c_2("TicketNumber")
    val ticketNumber: String?,

    @c_2("CCID")
    val ccid: String?,

    @c_2("ISOLangCode")
    val isoLangCode: String?,

    @c_2("CouponCode")
    val promoCode: String? = null,

    @c_2("eDataLocationId")
    val eDataLocationId: String?
)
