/*
 * Immutable record of one member's subscribed product: rate plan, dates, optional holder details,
 * vehicle passes and status flags.
 */
package com.evdatec.domain.model.subscription

import java.io.Serializable

/**
 * Java serialization also writes each vehicles entry, so every entry's type must itself be
 * serializable.
 */
data class MemberProductDomainModel(
    val id: String,
    val productName: String,
    val productId: String,
    val ratePlanId: String,
    val ratePlanName: String,
    val startDate: String,
    val endDate: String?,
    val firstName: String?,
    val lastName: String?,
    val isUnoccupied: Boolean,
    val isSelfService: Boolean,
    val emailAddress: String?,
    val vehicles: List<VehiclePassInfoDomainModel>,
    val isDeactivated: Boolean,
    val isDisabled: Boolean,
    ) : Serializable
