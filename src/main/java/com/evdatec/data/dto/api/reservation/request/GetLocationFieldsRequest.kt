/*
 * Request pairing an Id with a KeyValue, both sent as required strings.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class GetLocationFieldsRequest(
  @SerializedName("Id")
  val id: String,
  @SerializedName("KeyValue")
  val keyValue: String
)
