/*
 * Tells RecyclerView diffing how to match subscription rows. Rows count as the same item when
 * their view type codes match, and their contents count as the same when their car park ids match.
 */
package com.evdatec.adapter

import com.evdatec.model.subscription.SubscriptionCarPark

import app.diffing.HashDiffCallback
import app.diffing.RecyclerItem

class SubscriptionItemDiffCallback : HashDiffCallback() {

    override fun isSameHashCode(old: RecyclerItem, new: RecyclerItem): Boolean {
        return old.viewType.code == new.viewType.code
    }

    override fun areItemsTheSame(old: RecyclerItem, new: RecyclerItem): Boolean =
        isSameHashCode(old, new)

    override fun areContentsTheSame(old: RecyclerItem, new: RecyclerItem): Boolean =
        haveSameParkId(old, new)

    fun haveSameParkId(old: RecyclerItem, new: RecyclerItem): Boolean {
        // itemData must be null or a SubscriptionCarPark, or the cast throws. Two items with null
        // data count as equal.
        val oldId = (old.itemData as SubscriptionCarPark?)?.id
        val newId = (new.itemData as SubscriptionCarPark?)?.id
        return oldId == newId
    }

}
