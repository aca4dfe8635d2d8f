/*
 * Base RecyclerView adapter that marks the row whose item equals one preselected item as checked
 * and sends row clicks to a callback. Subclasses supply the item lookup and the row content.
 */
package com.evdatec.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.holders.BaseColorViewHolder

abstract class BaseSelectableAdapter<T>(
    val data: List<T>,
    private val selectedItem: T?,
    private val onItemSelectedCallback: (T) -> Unit
) : RecyclerView.Adapter<BaseColorViewHolder>() {

    abstract fun getItem(position: Int): T?
    abstract fun bindItemView(holder: BaseColorViewHolder, position: Int)

    fun bindHolder(holder: BaseColorViewHolder, position: Int) {
        val item = getItem(position)

        // A null item gets neither a checked state nor a click listener, so the recycled holder
        // keeps what its previous binding set.
        item?.let {
            holder.setChecked(it == selectedItem)
            holder.itemView.setOnClickListener { _ ->
                onItemClick(it)
            }
        }
        bindItemView(holder, position)
    }

    override fun onBindViewHolder(holder: BaseColorViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    private fun onItemClick(item: T) {
        onItemSelectedCallback(item)
    }
}
