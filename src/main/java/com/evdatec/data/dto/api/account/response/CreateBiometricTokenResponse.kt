package com.evdatec.data.dto.api.account.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The token is read from the JSON field named d.
 */
data class CreateBiometricTokenResponse(
    @JsonFieldName("d")
    val token: String
)
