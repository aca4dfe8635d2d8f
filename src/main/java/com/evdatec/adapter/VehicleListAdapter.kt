/*
 * Lists vehicles as selectable rows, with an add-vehicle row at the end. selectedVehicles and
 * maxSelections are handed to SelectionAdapter. The row items are built lazily: each vehicle is
 * marked checked if some selected vehicle matches both its idV3 and its license plate. A position
 * below the item count is a vehicle row; the position equal to it is the add button.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.evdatec.R
import app.ui.holders.BaseColorViewHolder
import com.evdatec.domain.model.reservation.VehicleDomainModel

class VehicleListAdapter(
    private val vehicles: List<VehicleDomainModel>,
    private val selectedVehicles: List<VehicleDomainModel>,
    maxSelections: Int,
    private val onAddVehicleCallback: () -> Unit
) : SelectionAdapter(selectedVehicles, maxSelections) {

    /**
     * Built on first access and cached afterwards, so later reads return the same list.
     */
    private val mergedItems by lazy { buildItems(vehicles, selectedVehicles) }

    override fun getItems(): List<SelectableItem> = mergedItems

    /**
     * getOrNull gives null for the add-button position, which is one past the last item.
     */
    override fun getItemAt(position: Int): SelectableItem? = getItems().getOrNull(position)

    // One extra row at the end for the add-vehicle button
    override fun getItemCount(): Int = getItems().size + 1

    /**
     * For example, with 3 vehicles the count is 4: positions 0–2 are ITEM_VEHICLE and position 3
     * is ITEM_ADD_VEHICLE.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < getItems().size) ITEM_VEHICLE else ITEM_ADD_VEHICLE
    }

    /**
     * Both view types use VehicleViewHolder; only the inflated layout differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val layoutId = if (viewType == ITEM_VEHICLE) R.layout.item_vehicle_edit else R.layout.item_add_vehicle
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return VehicleViewHolder(view)
    }

    override fun bindItemView(holder: BaseColorViewHolder, position: Int) {
        if (holder.itemViewType == ITEM_ADD_VEHICLE) {
            bindAddButton(holder.itemView)
        } else {
            // A null item skips binding. The cast assumes the items come from buildItems, which
            // wraps only VehicleDomainModel.
            getItemAt(position)?.let { bindVehicle(holder.itemView, it.item as VehicleDomainModel, it.isChecked) }
        }
    }

    /**
     * A selected vehicle matches only if both idV3 and licensePlate are equal. A vehicle with the
     * same id but a different plate stays unchecked.
     */
    private fun buildItems(
        vehicles: List<VehicleDomainModel>,
        selectedVehicles: List<VehicleDomainModel>
    ) = vehicles.map { vehicleItem ->
        val selected = selectedVehicles.any { selectedVehicle ->
            selectedVehicle.idV3 == vehicleItem.idV3 && selectedVehicle.licensePlate == vehicleItem.licensePlate
        }
        // Keeps the input order of vehicles, one item per vehicle.
        SelectableItem(vehicleItem, selected)
    }

    private fun bindVehicle(itemView: View, vehicle: VehicleDomainModel, selected: Boolean) {
        itemView.findViewById<TextView>(R.id.vehicle_plate).text = vehicle.licensePlate
        // Make and model are joined with a single space.
        itemView.findViewById<TextView>(R.id.vehicle_model).text = listOf(vehicle.make, vehicle.model).joinToString(" ")
        itemView.findViewById<CheckBox>(R.id.vehicle_checkbox).isSelected = selected
    }

    private fun bindAddButton(itemView: View) {
        itemView.setOnClickListener { onAddVehicleCallback() }
    }

    class VehicleViewHolder(itemView: View): BaseColorViewHolder(itemView) {

        override fun isChecked(): Boolean = itemView.findViewById<CheckBox>(R.id.vehicle_checkbox).isChecked

        /**
         * Updates the checkbox and both text colors together. When checked, plate and model share
         * one color. When unchecked, they get different colors.
         */
        override fun setChecked(value: Boolean) {
                itemView.findViewById<CheckBox>(R.id.vehicle_checkbox).isChecked = value
                val plateColor = if (value) itemView.resolveColor(R.color.primary_main_white) else itemView.resolveColor(R.color.neutral_main_black)
                val modelColor = if (value) itemView.resolveColor(R.color.primary_main_white) else itemView.resolveColor(R.color.neutral_main_750)
                itemView.findViewById<TextView>(R.id.vehicle_plate).setTextColor(plateColor)
                itemView.findViewById<TextView>(R.id.vehicle_model).setTextColor(modelColor)
        }
    }

    companion object {
        /**
         * These are the values getItemViewType returns and the values onCreateViewHolder and
         * bindItemView compare against.
         */
        private const val ITEM_VEHICLE = 0
        private const val ITEM_ADD_VEHICLE = 1
    }
}
