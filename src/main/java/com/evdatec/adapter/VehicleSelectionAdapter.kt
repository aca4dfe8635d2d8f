/*
 * Lists reservation vehicles as selectable rows, followed by one trailing add-vehicle button. Each
 * vehicle is wrapped once, on first access, in a SelectableItem. Its checked flag is set when
 * selectedVehicles holds an entry with the same vehicleIdV3 and license plate. The same selection
 * list and maxSelections are passed to SelectionAdapter. Vehicle rows use view type
 * TYPE_ADD_DIVIDER, and the final row uses TYPE_ADD_VEHICLE and calls onAddVehicleCallback when
 * tapped.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.evdatec.R
import app.ui.holders.BaseColorViewHolder
import app.storage2.ReservationVehicle

internal class VehicleSelectionAdapter(
    private val vehicles: List<ReservationVehicle>,
    private val selectedVehicles: MutableList<ReservationVehicle>,
    maxSelections: Int,
    private val onAddVehicleCallback: () -> Unit
) : SelectionAdapter(selectedVehicles, maxSelections) {

    /**
     * Lazy, so the checked flags are computed only once; later changes to vehicles or
     * selectedVehicles are not reflected in these items.
     */
    private val vehicleItems by lazy { vehicles.toSelectableItems(selectedVehicles) }

    override fun bindItemView(holder: BaseColorViewHolder, position: Int) {
        if (holder.itemViewType == TYPE_ADD_VEHICLE) {
            bindAddButton(holder.itemView)
        } else {
            // getItemAt returns null for any position past the vehicle list, and then nothing is
            // bound.
            getItemAt(position)?.let {
                bindVehicle(holder.itemView, it.item as ReservationVehicle, it.isChecked)
            }
        }
    }

    override fun getItems(): List<SelectableItem> = vehicleItems

    override fun getItemAt(position: Int) = this.getItems().getOrNull(position)

    /**
     * One extra row holds the add button: 3 vehicles give 4 rows, and an empty list still shows
     * the button.
     */
    override fun getItemCount(): Int = getItems().size + 1

    /**
     * Example with 2 vehicles: positions 0 and 1 are vehicle rows, and position 2 is the add
     * button.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < getItems().size -> TYPE_ADD_DIVIDER
            else -> TYPE_ADD_VEHICLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val view = if (viewType == TYPE_ADD_DIVIDER) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_vehicle, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_add_vehicle_button, parent, false)
        }
        return VehicleViewHolder(view)
    }

    private fun List<ReservationVehicle>.toSelectableItems(
        selectedItems: MutableList<ReservationVehicle>
    ): List<SelectableItem> {
        return this.map { item ->
            val isSelected = selectedItems.any {
                // Both the id and the plate must match; an entry that matches on only one of them
                // leaves the vehicle unselected.
                it.vehicleIdV3 == item.vehicleIdV3 && it.licensePlate == item.licensePlate
            }
            SelectableItem(item, isSelected)
        }
    }

    private fun bindAddButton(view: View) {
        view.setOnClickListener { onAddVehicleCallback() }
    }

    private fun bindVehicle(view: View, item: ReservationVehicle, isSelected: Boolean) {
        view.findViewById<TextView>(R.id.vehicle_item_plate).text = item.licensePlate
        // Make and model are joined with a single space.
        view.findViewById<TextView>(R.id.vehicle_item_label).text = listOf(
            item.make,
            item.model
        ).joinToString(" ")
        // This sets isSelected on the checkbox; isChecked is set only in
        // VehicleViewHolder.setChecked.
        view.findViewById<CheckBox>(R.id.vehicle_item_checkbox).isSelected = isSelected
    }

    internal class VehicleViewHolder(view: View) : BaseColorViewHolder(view) {
        override fun setChecked(selected: Boolean) {
            itemView.findViewById<CheckBox>(R.id.vehicle_item_checkbox).isChecked = selected
            // Selected rows use the reverse text color for both texts, while unselected rows use
            // the primary color for the plate and the secondary color for the make-and-model
            // label.
            val (labelColor, planeColor) = if (selected) {
                val labelColor = itemView.resolveColor(R.color.primary_text_reverse_color)
                val planeColor = itemView.resolveColor(R.color.primary_text_reverse_color)
                labelColor to planeColor
            } else {
                val labelColor = itemView.resolveColor(R.color.primary_text_color)
                val planeColor = itemView.resolveColor(R.color.secondary_text_color)
                labelColor to planeColor
            }

            itemView.findViewById<TextView>(R.id.vehicle_item_plate)
                .setTextColor(labelColor)

            itemView.findViewById<TextView>(R.id.vehicle_item_label)
                .setTextColor(planeColor)
        }

        /**
         * This reads the checkbox, so it reflects the last setChecked call on this holder.
         */
        override fun isChecked(): Boolean {
            return itemView.findViewById<CheckBox>(R.id.vehicle_item_checkbox).isChecked
        }
    }

    companion object {
        /**
         * View type 1 is the add button and 0 is a vehicle row, matching the layouts chosen in
         * onCreateViewHolder.
         */
        private const val TYPE_ADD_VEHICLE = 1
        private const val TYPE_ADD_DIVIDER = 0
    }
}
