/*
 * Identifies one product line in a subscription request by product, rate plan and location, each
 * as an id paired with a display name, all non-null strings.
 */
package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName

data class SubscriptionProductRequest(
  @field:SerializedName("productId")
  val productId: String,
  @field:SerializedName("productName")
  val productName: String,
  @field:SerializedName("ratePlanId")
  val ratePlanId: String,
  @field:SerializedName("ratePlanName")
  val ratePlanName: String,
  @field:SerializedName("locationId")
  val locationId: String,
  @field:SerializedName("locationName")
  val locationName: String
)
