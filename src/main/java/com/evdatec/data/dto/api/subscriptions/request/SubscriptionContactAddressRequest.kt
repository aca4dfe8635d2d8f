/*
 * Describes one postal address for a subscription contact in a request body, with each property
 * written under the key in its SerializedName.
 */
package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String, line2 included.
 */
data class SubscriptionContactAddressRequest(
    @SerializedName("addressee")
    val addressee: String,
    @SerializedName("line1")
    val line1: String,
    @SerializedName("line2")
    val line2: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("zip")
    val zip: String,
    @SerializedName("type")
    val type: String
)
