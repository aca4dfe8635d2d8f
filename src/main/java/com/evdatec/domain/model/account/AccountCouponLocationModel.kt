/*
 * Describes a coupon's location and product names, with Gson reading the capitalized JSON keys
 * into these fields.
 */
package com.evdatec.domain.model.account

import com.google.gson.annotations.SerializedName

data class AccountCouponLocationModel(
    @field:SerializedName("LocationName") val locationName: String,
    @field:SerializedName("LocationId") val locationId: String,
    @field:SerializedName("ProductNames") val productNames: List<String>
)
