package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Sent as requestOwner inside AddToWaitListRequest; all three fields required.
 */
data class RequestOwner(
    @field:JsonFieldName("firstName")
    val firstName: String,

    @field:JsonFieldName("lastName")
    val lastName: String,

    @field:JsonFieldName("email")
    val email: String
)
