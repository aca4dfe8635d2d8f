/*
 * Pairs a product with its rate plan, each by name and id.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class ProductResponse(
    val id: String,
    val productName: String,
    val ratePlanName: String,
    val ratePlanId: String
)
