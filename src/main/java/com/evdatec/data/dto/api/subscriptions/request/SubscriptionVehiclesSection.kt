/*
 * Wraps a typed vehicle field list with an optional inactive flag, which Gson leaves out when null
 * under its default settings.
 */
package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName

data class SubscriptionVehiclesSection<T>(
  @field:SerializedName(value = "vehicles")
  val vehicles: SubscriptionFieldListRequest<T>,
  @field:SerializedName(value = "inactive")
  val inactive: Boolean? = null
)
