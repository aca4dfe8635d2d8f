/*
 * Groups one location's rates with their currency symbol and code, which assignCurrencyToProducts
 * copies into each listed rate.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

data class GetMultipleRatesResponse(
    @SerializedName("CurrencySymbol") val currencySymbol: String,
    @SerializedName("CurrencyCode") val currencyCode: String,
    @SerializedName("eDataLocationId") val eDataLocationId: String,
    @SerializedName("DisplayRateList") val displayRateList: List<DisplayRateResponse>,
)
