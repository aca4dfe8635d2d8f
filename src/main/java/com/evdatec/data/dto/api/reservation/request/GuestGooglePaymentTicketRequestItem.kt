package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Wire keys come from JsonFieldName, not property names. Cart payment info, email and coupon
 * default to null and can be set after construction.
 */
data class GuestGooglePaymentTicketRequestItem(
    @field:JsonFieldName("ISOLangCode")
    val isoLangCode: String?,

    @field:JsonFieldName("eDataLocationId")
    val eDataLocationId: String?,

    @field:JsonFieldName("TicketNumber")
    val ticketNumber: String?,

    @field:JsonFieldName("CartPaymentUpdateInfo")
    var cartPaymentUpdateInfo: UpdateCartPaymentInfoRequest? = null,

    @field:JsonFieldName("IsGuestToken")
    val isGuestToken: Boolean?,

    @field:JsonFieldName("PKREMAIL")
    var emailAddress: String? = null,

    @field:JsonFieldName("CouponCode")
    var couponCode: String? = null
)
