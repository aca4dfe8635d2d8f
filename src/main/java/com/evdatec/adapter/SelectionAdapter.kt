/*
 * Base for RecyclerView adapters whose rows can be toggled, with at most maxSelections checked at
 * once. Subclasses supply the SelectableItem list and bind each row's content. This class gives
 * every row a click listener that flips the item and records it in a first-in queue seeded from
 * selectedData. Once the limit is passed, the earliest pick is unchecked, and each toggle rebinds
 * the whole list.
 */
package com.evdatec.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.holders.BaseColorViewHolder
import app.ui.holders.Checkable2
import java.util.LinkedList
import java.util.Queue

abstract class SelectionAdapter(
    selectedData: List<Any>,
    private val maxSelections: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Selected values in the order they were picked; the oldest is dropped once the limit is exceeded.
    private val selectionQueue: Queue<Any> = LinkedList(selectedData)
    class SelectableItem(val item: Any, private var checked: Boolean) : Checkable2 {
        override fun setChecked(checked: Boolean) {
            this.checked = checked
        }

        override fun isChecked(): Boolean {
            return checked
        }

    }

    private fun dropOldestSelection() {
        val oldestSelection = selectionQueue.poll()
        // Matches by equality on the wrapped value, so the oldest value is unchecked wherever it
        // sits in the list.
        getItems().find { it.item == oldestSelection }?.isChecked = false
    }

    private fun toggleItem(
        item: SelectableItem,
        holder: BaseColorViewHolder,
    ) {
        item.isChecked = !item.isChecked
        holder.isChecked = !holder.isChecked

        updateSelectionQueue(item)

        // With maxSelections 2 and A and B picked, tapping C queues A, B, C. Three exceeds two, so
        // A is polled and unchecked.
        if (getSelectedItems().size > maxSelections) {
            dropOldestSelection()
        }

        // A full rebind refreshes every holder, including the row whose item was just unchecked by
        // the limit.
        notifyDataSetChanged()
    }

    private fun updateSelectionQueue(item: SelectableItem) {
        if (item.isChecked) {
            selectionQueue.offer(item.item)
        } else {
            selectionQueue.remove(item.item)
        }
    }

    abstract fun getItems(): List<SelectableItem>

    abstract fun getItemAt(position: Int): SelectableItem?

    fun getSelectedItems() = SelectionUtils.extractSelectedItems(getItems())

    fun bindSelectableItem(holder: BaseColorViewHolder, position: Int) {
        getItemAt(position)?.let { item ->
            holder.isChecked = item.isChecked
            holder.itemView.setOnClickListener { toggleItem(item, holder) }
        }

        bindItemView(holder, position)
    }

    abstract fun bindItemView(holder: BaseColorViewHolder, position: Int)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindSelectableItem(holder as BaseColorViewHolder, position)
    }
}
