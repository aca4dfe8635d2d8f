package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionProductRequest

/**
 * Every field is nullable and defaults to null, so callers set only what they change. Unlike its
 * siblings, tokens carries no SerializedName annotation.
 */
data class ParkerMemberRequest(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("products")
    val products: List<SubscriptionProductRequest>? = null,
    @SerializedName("extended")
    val extended: ParkerExtendedSectionRequest? = null,
    @SerializedName("emailAddress")
    val emailAddress: String? = null,
    val tokens: List<ParkerMemberTokenRequest>? = null,
)
