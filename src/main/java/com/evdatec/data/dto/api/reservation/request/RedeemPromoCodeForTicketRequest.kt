package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Request to redeem a promocode for a ticket
 * @property ticketNumber Ticket number
 * @property eDataLocationId Location id
 * @property couponCode Promocode
 */
data class RedeemPromoCodeForTicketRequest(
    @JsonFieldName("TicketNumber")
    val ticketNumber: String?,
    @JsonFieldName("eDataLocationId")
    val eDataLocationId: String?,
    @JsonFieldName("CouponCode")
    val couponCode: String?,
    @JsonFieldName("Token")
    val token: String?
)
