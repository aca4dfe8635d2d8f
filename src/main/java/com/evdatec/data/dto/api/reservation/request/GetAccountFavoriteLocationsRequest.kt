package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only a token is passed; no account id or language code is included here.
 */
data class GetAccountFavoriteLocationsRequest(
  @c_2("Token")
  val token: String,
)
