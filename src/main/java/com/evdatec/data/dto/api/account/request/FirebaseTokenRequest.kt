/*
 * Carries a token and a device token, serialized by Gson as Token and DeviceToken.
 */
package com.evdatec.data.dto.api.account.request

class FirebaseTokenRequest(
    @com.google.gson.annotations.SerializedName("Token")
    internal var token: String,

    @com.google.gson.annotations.SerializedName("DeviceToken")
    internal var deviceToken: String)
