package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Generic over the list element type; inactive is false unless the caller passes true.
 */
data class SubscriptionFieldListRequest<T>(
    @JsonFieldName("fieldList")
    val fieldList: List<T>,
    @JsonFieldName("inactive")
    val inactive: Boolean = false
)
