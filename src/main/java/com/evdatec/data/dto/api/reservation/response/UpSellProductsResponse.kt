/*
 * Wraps the list of up-sell options with the currency they are priced in; here the currency code
 * stays a plain string.
 */
package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

data class UpSellProductsResponse(
    @field:SerializedName("CurrencySymbol")
    val currencySymbol: String?,
    @field:SerializedName("CurrencyCode")
    val currencyCode: String?,
    @field:SerializedName("RateUpSellOptions")
    val rateUpSellOptions: List<UpSellProductResponse>?
)
