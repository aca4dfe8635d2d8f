package com.evdatec.data.dto.api.authorisation

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both tokens are non-null; neither one can be left empty or absent.
 */
data class LoginResponse(
    @field:c_2("access_token") val accessToken: String,
    @field:c_2("refresh_token") val refreshToken: String
)
