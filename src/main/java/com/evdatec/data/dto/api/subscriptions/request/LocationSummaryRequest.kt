/*
 * Holds a location's id, name and code for Gson serialization.
 */
package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null and maps to a JSON key of the same name.
 */
data class LocationSummaryRequest(
    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("code")
    val code: String,
)
