/*
 * Holds a ticket payment request body for Gson, which writes each property under the JSON key
 * named in its annotation, so promoCode goes out as CouponCode.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * Only cartPaymentUpdateInfo is a var, so it can be attached after the object is built.
 */
data class MakeGooglePaymentTicketRequestOld(
    @SerializedName("TicketNumber")
    val ticketNumber: String?,
    @SerializedName("Token")
    val token: String?,
    @SerializedName("eDataLocationId")
    val eDataLocationId: String?,
    @SerializedName("ISOLangCode")
    val isoLangCode: String?,
    @SerializedName("CouponCode")
    val promoCode: String? = null,
    @SerializedName("CartPaymentUpdateInfo")
    var cartPaymentUpdateInfo: UpdateCartPaymentInfoRequest? = null,
)
