package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * One subscription contact. The address is required, so each contact carries exactly one.
 */
data class SubscriptionContactRequest(
    @JsonFieldName("firstName")
    val firstName: String,
    @JsonFieldName("lastName")
    val lastName: String,
    @JsonFieldName("email")
    val email: String,
    @JsonFieldName("contactType")
    val contactType: String,
    @JsonFieldName("address")
    val address: SubscriptionContactAddressRequest
)
