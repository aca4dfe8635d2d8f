/*
 * Shows subscription car parks as RecyclerView rows, plus a header, an empty-state row and a
 * spacer row, picking each row's layout from the RecyclerItem's ListItemType. Items come in
 * through ListAdapter submission and are diffed by SubscriptionItemDiffCallback. The click
 * listeners sit in fields that are read only when a row is tapped, so they can be set before or
 * after the list is submitted.
 */
package com.evdatec.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.subscriptionmap.ParkingIconProvider
import app.diffing.ListItemType
import app.diffing.RecyclerItem
import app.ui.holders.EmptyStateViewHolder
import app.ui.holders.HeaderViewHolder
import app.ui.holders.SpacerViewHolder

internal open class CarParkAdapter2(
    private val headerText: String,
    private val emptyText: String,
    private val mapPinIcon: ParkingIconProvider,
) : ListAdapter<RecyclerItem, RecyclerView.ViewHolder>(SubscriptionItemDiffCallback()) {

    /**
     * Null until setOnCarParkClick is called; while null, a tap on a data row does nothing.
     */
    private var onCarParkClick: ((SubscriptionCarPark) -> Unit)? = null
    /**
     * Null until setOnCarParkMapClick is called; while null, map taps do nothing.
     */
    private var onCarParkMapClick: ((SubscriptionCarPark) -> Unit)? = null

    fun setOnCarParkClick(listener: (SubscriptionCarPark) -> Unit) {
        onCarParkClick = listener
    }

    fun setOnCarParkMapClick(listener: (SubscriptionCarPark) -> Unit) {
        onCarParkMapClick = listener
    }

    override fun getItemViewType(position: Int): Int {
        // The enum's code is the RecyclerView view type and must match the branches in
        // onCreateViewHolder.
        return getItem(position).viewType.code
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // PROGRESS rows fall to the else branch because the spacer holder shows no data.
        when (getItem(position).viewType) {
            ListItemType.DATA ->
                (holder as SubscriptionParkViewHolder)
                    .bindPark(getItem(position).itemData as SubscriptionCarPark)

            ListItemType.HEADER ->
                (holder as HeaderViewHolder).showHeader(headerText)

            ListItemType.EMPTY ->
                (holder as EmptyStateViewHolder).showEmptyText(emptyText)

            else -> {
                // nothing to do
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ListItemType.HEADER.code -> HeaderViewHolder.factory.create(parent)

            // The two lambdas look up the item by the position the holder passes at tap time and
            // read the listener fields then, so a listener set after the holders exist still
            // fires; a null itemData gives no callback.
            ListItemType.DATA.code -> SubscriptionParkViewHolder.create(
                parent,
                mapPinIcon,
                { position: Int ->
                    val park = getItem(position).itemData as SubscriptionCarPark?
                    park?.also { onCarParkClick?.invoke(it) }
                },
                { position: Int ->
                    val park = getItem(position).itemData as SubscriptionCarPark?
                    park?.also { onCarParkMapClick?.invoke(it) }
                },
            )

            ListItemType.EMPTY.code -> EmptyStateViewHolder.factory.create(parent)

            ListItemType.PROGRESS.code -> SpacerViewHolder.factory.create(parent)

            else -> throw IllegalStateException("Wrong viewType")
        }
    }
}
