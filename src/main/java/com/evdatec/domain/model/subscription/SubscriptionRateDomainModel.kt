/*
 * Holds one subscription rate offer at a location: product and rate details, price, promo code,
 * credential types and waitlist availability.
 */
package com.evdatec.domain.model.subscription

import java.io.Serializable

/**
 * Only preferred, waitListId and availableWaitlistQty may be null; every other field must be
 * supplied.
 */
data class SubscriptionRateDomainModel(
    val id: String,
    val locationId: String,
    val productCode: String,
    val productName: String,
    val productDescription: String,
    val credentialType: List<String>,
    val rateId: String,
    val rateName: String,
    val propId: String,
    val description: String,
    val price: Double,
    val preferred: String?,
    val promoCode: String,
    val isProductAvailable: Boolean,
    val waitListId: String?,
    val availableWaitlistQty: Int?,
) : Serializable
