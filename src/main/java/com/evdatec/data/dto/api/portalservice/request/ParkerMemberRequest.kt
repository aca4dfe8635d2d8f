package com.evdatec.data.dto.api.portalservice.request

import com.google.gson.annotations.SerializedName as c_2
import com.evdatec.data.dto.api.subscriptions.request.SubscriptionProductRequest

/**
 * Every field is nullable and defaults to null, so callers set only what they change. Unlike its
 * siblings, tokens carries no c_2 annotation.
 */
data class ParkerMemberRequest(
    @c_2("id")
    val id: String? = null,
    @c_2("firstName")
    val firstName: String? = null,
    @c_2("lastName")
    val lastName: String? = null,
    @c_2("startDate")
    val startDate: String? = null,
    @c_2("products")
    val products: List<SubscriptionProductRequest>? = null,
    @c_2("extended")
    val extended: ParkerExtendedSectionRequest? = null,
    @c_2("emailAddress")
    val emailAddress: String? = null,
    val tokens: List<ParkerMemberTokenRequest>? = null,
)
