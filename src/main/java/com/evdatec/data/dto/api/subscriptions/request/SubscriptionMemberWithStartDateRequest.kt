package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as JsonFieldName
import com.evdatec.data.dto.api.portalservice.request.ParkerExtendedSectionRequest

/**
 * unoccupied has no default here, unlike SubscriptionMemberRequest; startDate is a plain String;
 * tokens is null when omitted.
 */
data class SubscriptionMemberWithStartDateRequest(
    @JsonFieldName("firstName")
    val firstName: String,
    @JsonFieldName("lastName")
    val lastName: String,
    @JsonFieldName("unoccupied")
    val unoccupied: Boolean,
    @JsonFieldName("startDate")
    val startDate: String,
    @JsonFieldName("products")
    val products: List<SubscriptionProductRequest>,
    @JsonFieldName("extended")
    val extended: ParkerExtendedSectionRequest,
    @JsonFieldName("tokens")
    val tokens: List<SubscriptionMemberToken>? = null
)
