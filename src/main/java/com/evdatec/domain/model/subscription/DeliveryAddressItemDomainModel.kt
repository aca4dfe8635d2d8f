/*
 * Describes one delivery option: its type, price, optional address details and flags for selection
 * and expansion.
 */
package com.evdatec.domain.model.subscription

import java.io.Serializable
import java.math.BigDecimal

/**
 * Because isExpanded is a var, changing it alters equals and hashCode. The class is Serializable,
 * so every field type must be serializable too.
 */
data class DeliveryAddressItemDomainModel(
    val id: String? = null,
    val type: DeliveryType,
    val title: String?,
    val price: BigDecimal,
    val address: String?,
    val isSelected: Boolean,
    val collectInfo: String? = null,
    var isExpanded: Boolean = false,
    val accessOptionId: String? = null,
    val instructions: String? = null
) : Serializable
