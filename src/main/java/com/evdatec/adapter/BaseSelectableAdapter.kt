package com.evdatec.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.holders.BaseColorViewHolder

abstract class BaseSelectableAdapter(
    private val data: List<Any>,
    private val selectedItem: Any?,
    private val onItemSelectedCallback: (Any) -> Unit
) : RecyclerView.Adapter<BaseColorViewHolder>() {
    fun getData(): List<Any> {
        return data
    }

    abstract fun getItem(position: Int): Any?
    abstract fun bindItemView(holder: BaseColorViewHolder, position: Int)

    fun bindHolder(holder: BaseColorViewHolder, position: Int) {
        val item = getItem(position)

        item?.let {
            holder.setSelected(it == selectedItem)
            holder.itemView.setOnClickListener { _ ->
                onItemClick(it)
            }
        }
        bindItemView(holder, position)
    }

    override fun onBindViewHolder(holder: BaseColorViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    private fun onItemClick(item: Any) {
        onItemSelectedCallback(item)
    }
}
