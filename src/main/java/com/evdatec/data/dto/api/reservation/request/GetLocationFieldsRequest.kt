package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both id and keyValue are required non-null strings with no defaults.
 */
data class GetLocationFieldsRequest(
  @c_2("Id")
  val id: String,
  @c_2("KeyValue")
  val keyValue: String
)
