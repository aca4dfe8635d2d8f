/*
 * Immutable, serializable value holding a product's id, name and description.
 */
package com.evdatec.domain.model.subscription

import java.io.Serializable

data class SubscriptionRateHeaderDomainModel(
    val productId: String,
    val productName: String,
    val productDescription: String
) : Serializable
