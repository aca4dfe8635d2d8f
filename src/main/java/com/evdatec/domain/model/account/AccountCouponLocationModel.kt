package com.evdatec.domain.model.account

import com.google.gson.annotations.SerializedName as JsonFieldName

data class AccountCouponLocationModel(
    @field:JsonFieldName("LocationName") val locationName: String,
    @field:JsonFieldName("LocationId") val locationId: String,
    @field:JsonFieldName("ProductNames") val productNames: List<String>
)
