/*
 * Serializable subscription product with credential types, rates and availability; rates defaults
 * to an empty list and both wait-list fields may be null.
 */
package com.evdatec.domain.model.subscription

import java.io.Serializable

data class SubscriptionProductDomainModel(
    val id: String?,
    val code: String,
    val name: String,
    val description: String,
    val credentialType: List<String>,
    val rates: List<SubscriptionRateDomainModel> = emptyList(),
    val isAvailable: Boolean,
    val waitListId: String?,
    val availableWaitListQty: Int?
) : Serializable
