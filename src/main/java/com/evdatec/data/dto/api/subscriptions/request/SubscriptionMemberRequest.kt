/*
 * Request body for a member and its products, where unoccupied defaults to true if the caller
 * leaves it out.
 */
package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName

data class SubscriptionMemberRequest(
    @SerializedName("unoccupied")
    val unoccupied: Boolean = true,
    @SerializedName("products")
    val products: List<SubscriptionProductRequest>
)
