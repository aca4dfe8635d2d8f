/*
 * Holds one account coupon as Gson fills it: each field is read from the JSON key named in its
 * SerializedName annotation, not from the property name.
 */
package com.evdatec.domain.model.account

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * allocations is read from the AllLocations key, and expiryDate stays an unparsed String.
 */
data class Promotion(
    @field:SerializedName("CouponCode")
    var couponCode: String,
    @field:SerializedName("TotalSum")
    var totalSum: BigDecimal,
    @field:SerializedName("SpentSum")
    var spentSum: BigDecimal,
    @field:SerializedName("ExpiryDate")
    var expiryDate: String,
    @field:SerializedName("CurrencySymbol")
    var currencySymbol: String,
    @field:SerializedName("CurrencyCode")
    var currencyCode: String,
    @field:SerializedName("AllLocations")
    var allocations: Boolean,
    @field:SerializedName("AccountCouponLocations")
    var couponLocations: List<AccountCouponLocationModel>
)
