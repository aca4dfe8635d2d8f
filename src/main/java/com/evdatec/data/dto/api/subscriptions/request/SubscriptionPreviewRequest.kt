package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * All properties are non-null with no defaults, so every field must be supplied; dates and
 * intervals are plain strings.
 */
data class SubscriptionPreviewRequest(
  @field:c_2("locationSumary")
  val locationSummary: LocationSummaryRequest,
  @field:c_2("effectiveDate")
  val effectiveDate: String,
  @field:c_2("initialTerm")
  val initialTerm: Int,
  @field:c_2("type")
  val type: String,
  @field:c_2("products")
  val products: List<SubscriptionProductRequest>,
  @field:c_2("members")
  val members: List<SubscriptionMemberRequest>,
  @field:c_2("initialInterval")
  val initialInterval: String
)
