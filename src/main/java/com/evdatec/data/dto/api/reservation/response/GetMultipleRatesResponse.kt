package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One currencyCode covers the whole displayRateList. assignCurrencyToProducts copies it onto each
 * rate.
 */
data class GetMultipleRatesResponse(
    @JsonFieldName("CurrencySymbol") val currencySymbol: String,
    @JsonFieldName("CurrencyCode") val currencyCode: String,
    @JsonFieldName("eDataLocationId") val eDataLocationId: String,
    @JsonFieldName("DisplayRateList") val displayRateList: List<DisplayRateResponse>,
)
