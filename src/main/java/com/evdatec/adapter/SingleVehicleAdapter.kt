/*
 * Lists reservation vehicles for single selection, with one extra row at the end that starts
 * adding a vehicle. The vehicles, the initial choice and the selection callback are handed to
 * BaseSelectableAdapter. Here the row type comes from the position, bindItemView fills in a
 * vehicle row or attaches the add action, and VehicleSummaryViewHolder changes its text colours
 * when checked.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.evdatec.R

import app.ui.holders.BaseColorViewHolder
import app.storage2.ReservationVehicle

class SingleVehicleAdapter(
    vehicles: List<ReservationVehicle>,
    selectedVehicle: ReservationVehicle?,
    private val onAddVehicleCallback: () -> Unit,
    onSelectedVehicleCallback: (ReservationVehicle) -> Unit
) : BaseSelectableAdapter<ReservationVehicle>(vehicles, selectedVehicle, onSelectedVehicleCallback) {

    // One extra position at the end holds the "add vehicle" item.
    override fun getItemCount(): Int {
        // Three vehicles give a count of 4, and position 3 is the add row.
        return data.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Any position at or beyond data.size is the add row, which matches the single extra
        // count.
        return if (position >= data.size) {
            VIEW_TYPE_ADD_VEHICLE
        } else {
            VIEW_TYPE_VEHICLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseColorViewHolder {
        val layout = if (viewType == VIEW_TYPE_VEHICLE) {
            R.layout.item_vehicle
        } else {
            R.layout.item_vehicle_add
        }

        val v = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        // The add layout also gets a VehicleSummaryViewHolder, so every holder can take the
        // checked state.
        return VehicleSummaryViewHolder(v)
    }

    override fun bindItemView(holder: BaseColorViewHolder, position: Int) {
        if (holder.itemViewType == VIEW_TYPE_ADD_VEHICLE) {
            attachAddClickListener(holder.itemView)
        } else {
            // getItem gives null at the add position, so vehicle binding is skipped there.
            getItem(position)?.let { bindVehicle(holder.itemView, it) }
        }
    }

    override fun getItem(position: Int): ReservationVehicle? {
        // getOrNull returns null instead of throwing when the position is past the list.
        return data.getOrNull(position)
    }

    private fun attachAddClickListener(view: View) {
        // The listener is attached on every bind of the add row and calls onAddVehicleCallback on
        // each tap.
        view.setOnClickListener { onAddClicked() }
    }

    private fun onAddClicked() {
        onAddVehicleCallback()
    }

    private fun bindVehicle(view: View, vehicle: ReservationVehicle) {
        val plateName = view.findViewById<TextView>(R.id.idTxtVehiclePlateNumber)
        plateName.text = vehicle.licensePlate
        val vehicleModel = view.findViewById<TextView>(R.id.idTxtVehicleModel)
        // orEmpty turns a null make or model into "". A make "A" with a null model gives "A ",
        // which is shown; with both null the result is " ", which hides the line.
        val vehicleModelName = listOf(vehicle.make.orEmpty(), vehicle.model.orEmpty()).joinToString(" ")
        vehicleModel.text = vehicleModelName
        vehicleModel.visibility = if (vehicleModelName.isNotBlank()) View.VISIBLE else View.GONE
    }

    class VehicleSummaryViewHolder(itemView: View) : BaseColorViewHolder(itemView) {
        private var isSelected: Boolean = false

        override fun setChecked(isSelected: Boolean) {
            this.isSelected = isSelected
            val labelSelector: Int
            val addressSelector: Int
            if (isSelected) {
                // When checked, the plate and the model both use the primary colour. Otherwise the
                // plate is black and the model is gray.
                labelSelector = resolveColor(itemView, R.color.primary)
                addressSelector = resolveColor(itemView, R.color.primary)
            } else {
                labelSelector = resolveColor(itemView, R.color.text_color_black)
                addressSelector = resolveColor(itemView, R.color.text_color_gray_2)
            }
            itemView.findViewById<TextView>(R.id.idTxtVehiclePlateNumber).setTextColor(labelSelector)
            itemView.findViewById<TextView>(R.id.idTxtVehicleModel).setTextColor(addressSelector)
        }

        override fun isChecked(): Boolean {
            // Returns the value last given to setChecked, or false until it is first called.
            return isSelected
        }
    }

    companion object {
        private const val VIEW_TYPE_VEHICLE = 0
        private const val VIEW_TYPE_ADD_VEHICLE = 1
    }
}
