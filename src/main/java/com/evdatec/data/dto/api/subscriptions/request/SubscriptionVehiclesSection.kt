package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * inactive defaults to null, leaving it unset rather than false.
 */
data class SubscriptionVehiclesSection<T>(
  @field:c_2(value = "vehicles")
  val vehicles: SubscriptionFieldListRequest<T>,
  @field:c_2(value = "inactive")
  val inactive: Boolean? = null
)
