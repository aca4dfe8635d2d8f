package com.evdatec.domain.model.account

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.math.BigDecimal

/**
 * Each property maps to the JSON key named in its annotation, so allocations reads "AllLocations".
 * BigDecimal keeps the sums exact.
 */
data class Promotion(
    @field:JsonFieldName("CouponCode")
    var couponCode: String,
    @field:JsonFieldName("TotalSum")
    var totalSum: BigDecimal,
    @field:JsonFieldName("SpentSum")
    var spentSum: BigDecimal,
    @field:JsonFieldName("ExpiryDate")
    var expiryDate: String,
    @field:JsonFieldName("CurrencySymbol")
    var currencySymbol: String,
    @field:JsonFieldName("CurrencyCode")
    var currencyCode: String,
    @field:JsonFieldName("AllLocations")
    var allocations: Boolean,
    @field:JsonFieldName("AccountCouponLocations")
    var couponLocations: List<AccountCouponLocationModel>
)
