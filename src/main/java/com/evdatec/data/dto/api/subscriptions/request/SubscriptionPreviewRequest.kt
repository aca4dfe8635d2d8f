/*
 * Describes the JSON body Gson builds for a subscription preview: a location summary, effective
 * date, initial term and interval, a type, and lists of products and members.
 */
package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes the location summary under the key locationSumary, so renaming the property leaves
 * the wire key unchanged.
 */
data class SubscriptionPreviewRequest(
  @field:SerializedName("locationSumary")
  val locationSummary: LocationSummaryRequest,
  @field:SerializedName("effectiveDate")
  val effectiveDate: String,
  @field:SerializedName("initialTerm")
  val initialTerm: Int,
  @field:SerializedName("type")
  val type: String,
  @field:SerializedName("products")
  val products: List<SubscriptionProductRequest>,
  @field:SerializedName("members")
  val members: List<SubscriptionMemberRequest>,
  @field:SerializedName("initialInterval")
  val initialInterval: String
)
