/*
 * Carries one token, serialized by Gson under the JSON key Token.
 */
package com.evdatec.data.dto.api.account.request

data class BaseBiometricRequest(@com.google.gson.annotations.SerializedName("Token") val token: String)
