/*
 * Shows a vehicle's plate, make, model and colour in an alert dialog and reports a confirmed
 * deletion to its listener. The content is built once in init from DetailPanelBinding2.
 * stateContainer confirms by calling the listener and then dismissing the dialog, while
 * retryButton only dismisses it.
 */
package com.evdatec.ui.accountpage.accountvehicles

import android.content.Context
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.DetailPanelBinding2
import app.storage2.ReservationVehicle

class DeleteVehicleDialog(
        context: Context,
        private val vehicle: ReservationVehicle,
        private val listener: DeleteVehicleDialogListener) : AlertDialog(context) {

    private var binding: DetailPanelBinding2? = null

    interface DeleteVehicleDialogListener {
        fun onDeleteConfirmed()
    }

    init {
        setupViews()
    }

    private fun setupViews() {
        // Requested before any view is set, because window features cannot be added once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DetailPanelBinding2.inflate(layoutInflater, null, false)
        binding?.apply {
            captionText.text = vehicle.licensePlate
            bindDetailRow(vehicle.make, makeOfVehicle, makeOfVehicleTitle)
            bindDetailRow(vehicle.model, model, modelTitle)
            bindDetailRow(vehicle.color, color, colorTitle)
            setView(root)
            bindButtons()
        }
    }

    private fun bindButtons() {
        binding?.apply {
            stateContainer.setOnClickListener {
                listener.onDeleteConfirmed()
                dismiss()
            }
            retryButton.setOnClickListener {
                dismiss()
            }
        }
    }

    // A row without a value is removed together with its title
    private fun bindDetailRow(value: String?, stringOne: TextView, stringTwo: TextView) {
        binding?.apply {
            // Null or blank values, such as a string of spaces, count as missing. The title view
            // keeps its layout text and is never set here.
            if (value == null || value.isBlank()) {
                actionLayout.removeView(stringOne)
                actionLayout.removeView(stringTwo)
            } else {
                stringOne.text = value
            }
        }
    }
}
