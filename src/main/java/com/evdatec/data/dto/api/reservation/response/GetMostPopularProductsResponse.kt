/*
 * Carries the popular rate entries, read from DisplayRateList, and the currency code they share.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

data class GetMostPopularProductsResponse(
    @SerializedName("DisplayRateList") val mostPopularProductList: List<DisplayRateResponse>?,
    @SerializedName("CurrencyCode") val currencyCode: String
)
