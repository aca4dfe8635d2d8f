/*
 * Shows each access option as an expandable card, built from AccessOptionListItem rows submitted
 * through ListAdapter. Each card's expanded part lists its delivery addresses. Each holder gets
 * lambdas that read the adapter's three callback fields at click time, so the fields may be set
 * after holders exist. A header tap reports the option id, an address tap reports the address id,
 * and the add-address button reports no argument. Whether a card is expanded comes only from the
 * item's isExpanded flag, so a header tap changes nothing until a new list is submitted.
 */
package com.evdatec.ui.accessoptions.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.domain.model.subscription.DeliveryAddressItemDomainModel
import databinding.AccessOptionListItemBinding

class AccessOptionListAdapter :
    ListAdapter<AccessOptionListItem, AccessOptionListAdapter.AccessOptionViewHolder>(
        AccessOptionDiffCallback(),
    ) {
    /**
     * Receives the tapped card's id, which the mapper sets to the option type's name, e.g.
     * "DIGITAL".
     */
    var onItemClicked: (String) -> Unit = {}
    var onAccessOptionClicked: (String) -> Unit = {}
    var onAddNewAddressClicked: () -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccessOptionViewHolder {
        val binding = AccessOptionListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        // Wrap the callbacks so later changes to the adapter's listeners still reach existing holders
        return AccessOptionViewHolder(
            binding,
            { onItemClicked(it) },
            { onAccessOptionClicked(it) },
            { onAddNewAddressClicked() },
        )
    }

    override fun onBindViewHolder(holder: AccessOptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class AccessOptionViewHolder(
        private val binding: AccessOptionListItemBinding,
        private val onItemClicked: (String) -> Unit,
        val onAccessOptionClicked: (String) -> Unit,
        private val addNewAddressClicked: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AccessOptionListItem) {
            binding.run {
                titleText.text = item.title
                descriptionText.text = item.description

                addNewAddressButton.apply {
                    isVisible = item.isAddressButtonVisible
                }

                expandedLayout.isVisible = item.isExpanded
                // Turns the arrow upside down while the card is expanded and back to 0 degrees
                // when it is collapsed.
                expandIcon.rotation = if (item.isExpanded) 180f else 0f
                // Listeners are set again on every bind, so a recycled holder never keeps the
                // previous item's click target.
                addNewAddressButton.setOnClickListener {
                    addNewAddressClicked()
                }
                bindAddresses(item.options)

                headerLayout.setOnClickListener {
                    onItemClicked(item.id)
                }
            }
        }

        private fun bindAddresses(options: List<DeliveryAddressItemDomainModel>) {
            binding.addressesContainer.apply container@{
                // Holders are recycled, so the previous item's address views must be cleared
                // first; otherwise addresses from several items would pile up.
                removeAllViews()
                options.forEach { item ->
                    DeliveryAddressView(binding.root.context).apply {
                        bind(item)
                        this.onOptionClicked = { id ->
                            onAccessOptionClicked(id)
                        }
                        this@container.addView(this)
                    }
                }
            }
        }
    }

    companion object
}
