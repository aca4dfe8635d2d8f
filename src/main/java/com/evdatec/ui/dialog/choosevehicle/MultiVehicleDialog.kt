/*
 * Multi-choice vehicle dialog for VehicleDomainModel lists: a VehicleListAdapter built from all
 * vehicles, the current picks and the selection limit fills the rows, and
 * onSelectedVehicleCallback is handed to AdapterSubmitDialog as its onSubmitCallback.
 */
package com.evdatec.ui.dialog.choosevehicle

import android.content.Context
import com.evdatec.adapter.VehicleListAdapter
import com.evdatec.domain.model.reservation.VehicleDomainModel
import app.ui.dialog.AdapterSubmitDialog

class MultiVehicleDialog(
    context: Context,
    vehicles: List<VehicleDomainModel>,
    selectedVehicles: List<VehicleDomainModel>,
    maxSelections: Int,
    onAddVehicleCallback: () -> Unit,
    onSelectedVehicleCallback: (List<VehicleDomainModel>) -> Unit
) : AdapterSubmitDialog<VehicleDomainModel, VehicleDomainModel>(
    context = context,
    titleResId = 2132018396,
    adapter = VehicleListAdapter(
        vehicles = vehicles,
        selectedVehicles = selectedVehicles,
        maxSelections = maxSelections,
        onAddVehicleCallback = onAddVehicleCallback
    ),
    onSubmitCallback = onSelectedVehicleCallback
)
