/*
 * Shows wait-list entries in a RecyclerView, with ListAdapter diffing them through
 * WaitListDiffCallback. Each row's holder gets its click listeners once, in create. A click
 * reports the holder's adapter position, and the adapter turns that position back into a list
 * item. A delete click sends that item's product id to the constructor callback. An expand click
 * runs the toggle animation and flips the item's isExpanded flag. bind reads that flag, so a
 * recycled or rebound row comes back in the state the user left it.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ExpandableListAnimator
import com.evdatec.R
import com.evdatec.core.extensions.setVisible
import com.evdatec.domain.model.subscription.WaitListItem
import com.evdatec.domain.model.subscription.WaitListProduct
import com.evdatec.domain.model.subscription.WaitListProduct.State.PENDING
import com.evdatec.domain.model.subscription.WaitListProduct.State.REQUESTED
import app.binding.ConstrainedFormBinding
import app.diffing.WaitListDiffCallback
import app.util.DateUtils

/**
 * onDeleteClicked receives a product id. Nothing is sent when the safe-call chain on the item's
 * product yields null.
 */
class WaitListAdapter(
    private val onDeleteClicked: (productCode: String) -> Unit,
) : ListAdapter<WaitListItem, WaitListAdapter.WaitListViewHolder>(WaitListDiffCallback()) {
    /**
     * Positions are resolved when the click happens, not when the row is bound. A row that moves
     * after binding still maps to its current item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaitListViewHolder {
        return WaitListViewHolder.create(
            parent = parent,
            onDeleteClicked = { position ->
                position.withNonNullItem { item ->
                    item.product?.id?.let(onDeleteClicked)
                }
            },
            onExpandClicked = onExpandClicked,
        )
    }

    override fun onBindViewHolder(holder: WaitListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * A property initialised during construction, so it exists before the first onCreateViewHolder
     * call. The animation handles the visible change, and the flag records the state for later
     * binds.
     */
    private val onExpandClicked = { holder: WaitListViewHolder, expandableView: View, expander: View, position: Int ->
        position.withNonNullItem { item ->
            ExpandableListAnimator.toggle(holder.itemView, expandableView, expander)
            item.isExpanded = !item.isExpanded
        }
    }

    /**
     * RecyclerView.NO_POSITION comes back for a holder whose row is being removed or is not yet
     * laid out. In that case the block is skipped, so a tap during a removal animation does
     * nothing.
     */
    private fun Int.withNonNullItem(block: (item: WaitListItem) -> Unit) {
        val position = if (this == RecyclerView.NO_POSITION) null else this
        if (position != null) {
            val item = getItem(position)
            block(item)
        }
    }

    class WaitListViewHolder(
        private val binding: ConstrainedFormBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * @param parent View group
             * @param onDeleteClicked Emits datasource position when the delete button is clicked
             * @param onExpandClicked Emits view holder, expandable view, rotated view and Int - position of clicked view
             */
            fun create(
                parent: ViewGroup,
                onDeleteClicked: (position: Int) -> Unit,
                onExpandClicked: (WaitListViewHolder, View, View, Int) -> Unit,
            ): WaitListViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val currentBinding = ConstrainedFormBinding.inflate(inflater, parent, false)
                val currentHolder = WaitListViewHolder(currentBinding)
                // Tapping anywhere on the row toggles expansion. Only the delete button has its
                // own action.
                currentBinding.root.setOnClickListener {
                    onExpandClicked(
                        currentHolder,
                        currentBinding.expandableView,
                        currentBinding.expand,
                        currentHolder.adapterPosition,
                    )
                }
                currentBinding.delete.setOnButtonClickListener {
                    onDeleteClicked(currentHolder.adapterPosition)
                }
                return currentHolder
            }
        }

        /**
         * Holders are recycled, so every field is set on each bind. Both expand branches reset the
         * views, so an expanded row's layout cannot carry over to another item.
         */
        fun bind(item: WaitListItem) {
            with(binding) {
                leftText.text = item.product.productCd
                titleText.text = item.product.waitListProductLocation.locationName
                captionText.text = formatCreatedDate(item)
                rightText.text = textForState(item.product.state)
                rightText.setTextColor(colorForState(item.product.state))
                // The delete button is hidden for PENDING rows and shown for REQUESTED rows.
                delete.setVisible(item.product.state != PENDING)

                if (item.isExpanded) {
                    showExpandedContent(binding)
                } else {
                    hideExpandedContent(binding)
                }
            }
        }

        @ColorInt
        private fun colorForState(state: WaitListProduct.State): Int {
            // The when is exhaustive over the two states, so adding a state stops this from
            // compiling until it gets a colour.
            return when (state) {
                PENDING -> itemView.context.getColor(R.color.dark_grey)
                REQUESTED -> itemView.context.getColor(R.color.dark_green)
            }
        }

        private fun textForState(state: WaitListProduct.State): CharSequence {
            return when (state) {
                PENDING -> itemView.context.getString(R.string.memberships_wait_list_state_cancelled)
                REQUESTED -> itemView.context.getString(R.string.memberships_wait_list_state_requested)
            }
        }

        /**
         * Applies the final expanded look at once, without animation. Animation happens only on
         * the click path.
         */
        private fun showExpandedContent(binding: ConstrainedFormBinding) {
            with(binding) {
                expandableView.apply {
                    visibility = View.VISIBLE
                    isEnabled = true
                    alpha = 1f
                    measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                // A 180-degree turn flips the expander icon; hideExpandedContent sets it back to
                // 0.
                expand.rotation = 180f
                root.requestLayout()
            }
        }

        private fun hideExpandedContent(binding: ConstrainedFormBinding) {
            with(binding) {
                expandableView.apply {
                    visibility = View.GONE
                    isEnabled = false
                    alpha = 0f
                }
                expand.rotation = 0f
                root.requestLayout()
            }
        }

        private fun formatCreatedDate(item: WaitListItem): String {
            // Parses dateCreated with the same "MM/dd/yyyy HH:mm" pattern that toUsDateTimeString
            // writes, and re-renders it as day, month name and year.
            val formattedDate = DateUtils.convertDatePattern(
                dateString = item.product.dateCreated,
                fromPattern = "MM/dd/yyyy HH:mm",
                toPattern = "d MMMM yyyy",
                context = itemView.context,
            )

            return itemView.context.getString(R.string.memberships_wait_list_formatted_date_format, formattedDate)
        }
    }
}
