/*
 * Holds a ticket payment request body for Gson that sends a CCID key alongside the token, ticket
 * number, location and language fields.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * cartPaymentUpdateInfo is a var, so it can be set after construction, and promoCode is serialized
 * as CouponCode.
 */
data class MakePaymentTicketRequestOld(
    @SerializedName("TicketNumber")
    val ticketNumber: String?,
    @SerializedName("Token")
    val token: String?,
    @SerializedName("CCID")
    val ccid: String?,
    @SerializedName("eDataLocationId")
    val eDataLocationId: String?,
    @SerializedName("ISOLangCode")
    val isoLangCode: String?,
    @SerializedName("CouponCode")
    val promoCode: String? = null,
    @SerializedName("CartPaymentUpdateInfo")
    var cartPaymentUpdateInfo: UpdateCartPaymentInfoRequest? = null,
)
