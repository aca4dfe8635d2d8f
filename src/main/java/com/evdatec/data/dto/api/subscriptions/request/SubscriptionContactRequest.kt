/*
 * Describes one subscription contact in a request body, with its address nested as a
 * SubscriptionContactAddressRequest.
 */
package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null, including the nested address.
 */
data class SubscriptionContactRequest(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("contactType")
    val contactType: String,
    @SerializedName("address")
    val address: SubscriptionContactAddressRequest
)
