package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * All six ids and names are required non-null strings; none has a default.
 */
data class SubscriptionProductRequest(
  @field:c_2("productId")
  val productId: String,
  @field:c_2("productName")
  val productName: String,
  @field:c_2("ratePlanId")
  val ratePlanId: String,
  @field:c_2("ratePlanName")
  val ratePlanName: String,
  @field:c_2("locationId")
  val locationId: String,
  @field:c_2("locationName")
  val locationName: String
)
