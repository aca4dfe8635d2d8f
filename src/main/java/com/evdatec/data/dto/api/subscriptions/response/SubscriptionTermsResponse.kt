/*
 * Describes one subscription terms document as returned by the API.
 */
package com.evdatec.data.dto.api.subscriptions.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from the JSON key named in its annotation, each matching the property
 * name. All fields are nullable, so any key can be absent.
 */
data class SubscriptionTermsResponse(

    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("locale")
    val locale: String?,
    @SerializedName("active")
    val active: Boolean?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("start")
    val start: String?,
    @SerializedName("locationId")
    val locationId: String?,
    @SerializedName("createdDate")
    val createdDate: String?,
    @SerializedName("createdBy")
    val createdBy: String?,
)
