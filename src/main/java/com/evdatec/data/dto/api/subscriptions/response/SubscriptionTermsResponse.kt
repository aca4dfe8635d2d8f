package com.evdatec.data.dto.api.subscriptions.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, including active and content, so callers must handle any of them being
 * absent.
 */
data class SubscriptionTermsResponse(

    @JsonFieldName("id")
    val id: String?,
    @JsonFieldName("title")
    val title: String?,
    @JsonFieldName("locale")
    val locale: String?,
    @JsonFieldName("active")
    val active: Boolean?,
    @JsonFieldName("type")
    val type: String?,
    @JsonFieldName("description")
    val description: String?,
    @JsonFieldName("content")
    val content: String?,
    @JsonFieldName("start")
    val start: String?,
    @JsonFieldName("locationId")
    val locationId: String?,
    @JsonFieldName("createdDate")
    val createdDate: String?,
    @JsonFieldName("createdBy")
    val createdBy: String?,
)
