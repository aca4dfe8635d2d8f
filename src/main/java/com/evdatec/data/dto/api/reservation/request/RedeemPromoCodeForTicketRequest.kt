package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * Request to redeem a promocode for a ticket
 * @property ticketNumber Ticket number
 * @property eDataLocationId Location id
 * @property couponCode Promocode
 */
data class RedeemPromoCodeForTicketRequest(
    @SerializedName("TicketNumber")
    val ticketNumber: String?,
    @SerializedName("eDataLocationId")
    val eDataLocationId: String?,
    @SerializedName("CouponCode")
    val couponCode: String?,
    @SerializedName("Token")
    val token: String?
)
