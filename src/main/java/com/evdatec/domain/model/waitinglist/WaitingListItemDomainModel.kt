/*
 * Mutable list-row model pairing a fixed id and an integer item type with an optional waiting-list
 * entry; headerTitleRes defaults to -1.
 */
package com.evdatec.domain.model.waitinglist

data class WaitingListItemDomainModel (
    val itemId: String,
    var itemType: Int,
    var waitingListEntry: SerializableWaitingList? = null,
    var headerTitleRes: Int = -1,
    var isExpanded: Boolean = false
)
