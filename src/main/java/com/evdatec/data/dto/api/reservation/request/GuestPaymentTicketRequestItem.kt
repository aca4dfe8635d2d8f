/*
 * Gathers the ticket number, language code, card token, location id and guest-token flag into one
 * request body, with its wire keys taken from SerializedName.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * The first five arguments must be passed, even as null, while email and coupon are mutable and
 * may be set later.
 */
data class GuestPaymentTicketRequestItem(
    @field:SerializedName("TicketNumber")
    val ticketNumber: String?,

    @field:SerializedName("ISOLangCode")
    val isoLangCode: String?,

    @field:SerializedName("CCToken")
    val ccToken: String?,

    @field:SerializedName("eDataLocationId")
    val eDataLocationId: String?,

    @field:SerializedName("IsGuestToken")
    val isGuestToken: Boolean?,

    @field:SerializedName("PKREMAIL")
    var emailAddress: String? = null,

    @field:SerializedName("CouponCode")
    var couponCode: String? = null
)
