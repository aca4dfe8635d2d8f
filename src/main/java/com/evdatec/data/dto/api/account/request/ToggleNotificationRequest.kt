package com.evdatec.data.dto.api.account.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Request body for switching notifications; serialized as Token and EnableNotification.
 */
class ToggleNotificationRequest(
    @JsonFieldName("Token")
    internal var token: String,
    @JsonFieldName("EnableNotification")
    internal var enableNotification: Boolean
)
