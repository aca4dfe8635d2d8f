package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * currencyCode stays a raw String here, unlike the Currency in TicketInfoResponse.
 */
data class UpSellProductsResponse(
    @field:JsonFieldName("CurrencySymbol")
    val currencySymbol: String?,
    @field:JsonFieldName("CurrencyCode")
    val currencyCode: String?,
    @field:JsonFieldName("RateUpSellOptions")
    val rateUpSellOptions: List<UpSellProductResponse>?
)
