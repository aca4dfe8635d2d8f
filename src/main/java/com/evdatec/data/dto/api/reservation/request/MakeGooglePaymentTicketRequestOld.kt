package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * promoCode is keyed "CouponCode"; cartPaymentUpdateInfo is var, so it can be set after
 * construction.
 */
data class MakeGooglePaymentTicketRequestOld(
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
    var cartPaymentUpdateInfo: UpdateCartPaymentInfoRequest? = null,
)
