/*
 * Gson body pairing a token with the notification on/off flag, under capitalized JSON keys.
 */
package com.evdatec.data.dto.api.account.request

import com.google.gson.annotations.SerializedName

class ToggleNotificationRequest(
    @SerializedName("Token")
    internal var token: String,
    @SerializedName("EnableNotification")
    internal var enableNotification: Boolean
)
