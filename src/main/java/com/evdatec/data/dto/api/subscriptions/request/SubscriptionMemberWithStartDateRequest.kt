/*
 * Request body for a named member with a start date, products, an extended parker section and an
 * optional list of tokens.
 */
package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.portalservice.request.ParkerExtendedSectionRequest

/**
 * startDate is a plain String, so the caller decides its format; unlike SubscriptionMemberRequest,
 * unoccupied has no default here, and tokens stays null unless the caller supplies it.
 */
data class SubscriptionMemberWithStartDateRequest(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("unoccupied")
    val unoccupied: Boolean,
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("products")
    val products: List<SubscriptionProductRequest>,
    @SerializedName("extended")
    val extended: ParkerExtendedSectionRequest,
    @SerializedName("tokens")
    val tokens: List<SubscriptionMemberToken>? = null
)
