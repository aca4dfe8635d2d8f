/*
 * Tells the list adapter that two rows are the same access option when their ids match, and that a
 * row needs redrawing when any field differs.
 */
package com.evdatec.ui.accessoptions.list

import androidx.recyclerview.widget.DiffUtil

class AccessOptionDiffCallback : DiffUtil.ItemCallback<AccessOptionListItem>() {
    override fun areItemsTheSame(oldItem: AccessOptionListItem, newItem: AccessOptionListItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AccessOptionListItem, newItem: AccessOptionListItem): Boolean =
        oldItem == newItem
}
