package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Carries a card token in CCToken instead of cart payment info. Email and coupon default to null
 * and can be set later.
 */
data class GuestPaymentTicketRequestItem(
    @field:JsonFieldName("TicketNumber")
    val ticketNumber: String?,

    @field:JsonFieldName("ISOLangCode")
    val isoLangCode: String?,

    @field:JsonFieldName("CCToken")
    val ccToken: String?,

    @field:JsonFieldName("eDataLocationId")
    val eDataLocationId: String?,

    @field:JsonFieldName("IsGuestToken")
    val isGuestToken: Boolean?,

    @field:JsonFieldName("PKREMAIL")
    var emailAddress: String? = null,

    @field:JsonFieldName("CouponCode")
    var couponCode: String? = null
)
