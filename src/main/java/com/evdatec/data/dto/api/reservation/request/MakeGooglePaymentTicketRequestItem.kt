/*
 * Gson payload for paying a ticket through Google: token, ticket number, location, language and an
 * optional cart update.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * cartPaymentUpdateInfo is a var, so it can be filled in after construction; promoCode is sent as
 * "CouponCode", and both default to null.
 */
data class MakeGooglePaymentTicketRequestItem(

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
    var cartPaymentUpdateInfo: UpdateCartPaymentInfoRequest? = null
)
