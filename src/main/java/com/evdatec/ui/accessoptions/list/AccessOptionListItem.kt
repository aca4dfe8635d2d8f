/*
 * Immutable state for one access option card; id identifies the row and full equality decides
 * redraws.
 */
package com.evdatec.ui.accessoptions.list

import com.evdatec.domain.model.subscription.DeliveryAddressItemDomainModel

data class AccessOptionListItem(
    val id: String,
    val title: String,
    val description: String,
    val isExpanded: Boolean,
    val isAddressButtonVisible: Boolean,
    val options: List<DeliveryAddressItemDomainModel>,
)
