/*
 * Gson reads the snake_case access_token and refresh_token keys of a login reply into these two
 * fields.
 */
package com.evdatec.data.dto.api.authorisation

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @field:SerializedName("access_token") val accessToken: String,
    @field:SerializedName("refresh_token") val refreshToken: String
)
