package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Address nested in a contact. Every field is a non-null String, so each part must be supplied.
 */
data class SubscriptionContactAddressRequest(
    @JsonFieldName("addressee")
    val addressee: String,
    @JsonFieldName("line1")
    val line1: String,
    @JsonFieldName("line2")
    val line2: String,
    @JsonFieldName("city")
    val city: String,
    @JsonFieldName("country")
    val country: String,
    @JsonFieldName("state")
    val state: String,
    @JsonFieldName("zip")
    val zip: String,
    @JsonFieldName("type")
    val type: String
)
