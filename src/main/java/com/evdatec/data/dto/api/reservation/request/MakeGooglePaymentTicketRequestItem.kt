package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * cartPaymentUpdateInfo is a var, so setting it after construction changes equals and hashCode.
 * promoCode is annotated "CouponCode".
 */
data class MakeGooglePaymentTicketRequestItem(

    @c_2("TicketNumber")
    val ticketNumber: String?,

    @c_2("Token")
    val token: String?,

    @c_2("eDataLocationId")
    val eDataLocationId: String?,

    @c_2("ISOLangCode")
    val isoLangCode: String?,

    @c_2("CouponCode")
    val promoCode: String? = null,

    @c_2("CartPaymentUpdateInfo")
    var cartPaymentUpdateInfo: UpdateCartPaymentInfoRequest? = null
)
