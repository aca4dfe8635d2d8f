/*
 * Holds the biometric token, which Gson reads from the JSON key "d".
 */
package com.evdatec.data.dto.api.account.response

import com.google.gson.annotations.SerializedName

data class CreateBiometricTokenResponse(
    @SerializedName("d")
    val token: String
)
