package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * Wire keys come from SerializedName, not property names. Cart payment info, email and coupon
 * default to null and can be set after construction.
 */
data class GuestGooglePaymentTicketRequestItem(
    @field:SerializedName("ISOLangCode")
    val isoLangCode: String?,

    @field:SerializedName("eDataLocationId")
    val eDataLocationId: String?,

    @field:SerializedName("TicketNumber")
    val ticketNumber: String?,

    @field:SerializedName("CartPaymentUpdateInfo")
    var cartPaymentUpdateInfo: UpdateCartPaymentInfoRequest? = null,

    @field:SerializedName("IsGuestToken")
    val isGuestToken: Boolean?,

    @field:SerializedName("PKREMAIL")
    var emailAddress: String? = null,

    @field:SerializedName("CouponCode")
    var couponCode: String? = null
)
