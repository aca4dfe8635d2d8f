/*
 * Describes one group of delivery address options of a given type, along with its expanded state
 * and a flag for offering a new address.
 */
package com.evdatec.ui.accessoptions

import com.evdatec.domain.model.subscription.DeliveryAddressItemDomainModel

data class AccessOptionItem(
    val type: AccessOptionType,
    val isExpanded: Boolean,
    val hasNewAddressOptionAvailable: Boolean,
    val options: List<DeliveryAddressItemDomainModel>
)
