package com.evdatec.data.dto.api.subscriptions.request

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * unoccupied defaults to true, so occupied members need an explicit false.
 */
data class SubscriptionMemberRequest(
    @JsonFieldName("unoccupied")
    val unoccupied: Boolean = true,
    @JsonFieldName("products")
    val products: List<SubscriptionProductRequest>
)
