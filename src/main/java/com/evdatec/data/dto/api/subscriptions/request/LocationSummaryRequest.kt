package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Explicit JSON keys keep wire names fixed if properties are renamed.
 */
data class LocationSummaryRequest(
    @field:JsonFieldName("id")
    val id: String,

    @field:JsonFieldName("name")
    val name: String,

    @field:JsonFieldName("code")
    val code: String,
)
