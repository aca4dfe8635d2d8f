/*
 * Request body sending only a token under the JSON key Token.
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

data class GetAccountFavoriteLocationsRequest(
  @SerializedName("Token")
  val token: String,
)
