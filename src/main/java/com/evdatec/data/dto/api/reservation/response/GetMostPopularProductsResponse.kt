package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The product list may be null. The single currencyCode applies to every listed rate.
 */
data class GetMostPopularProductsResponse(
    @JsonFieldName("DisplayRateList") val mostPopularProductList: List<DisplayRateResponse>?,
    @JsonFieldName("CurrencyCode") val currencyCode: String
)
