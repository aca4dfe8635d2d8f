/*
 * Multi-choice vehicle dialog for ReservationVehicle lists, built like MultiVehicleDialog but on a
 * VehicleSelectionAdapter, with onSelectedVehicleCallback becoming AdapterSubmitDialog's
 * onSubmitCallback.
 */
package com.evdatec.ui.dialog.choosevehicle

import android.content.Context
import com.evdatec.adapter.VehicleSelectionAdapter
import app.ui.dialog.AdapterSubmitDialog
import app.storage2.ReservationVehicle

/**
 * selectedVehicles reaches the adapter through toMutableList(), a fresh copy, so changes the
 * adapter makes to it stay off the caller's list.
 */
class MultiVehicleListDialog(
    context: Context,
    vehicles: List<ReservationVehicle>,
    selectedVehicles: List<ReservationVehicle>,
    maxSelections: Int,
    onAddVehicleCallback: () -> Unit,
    onSelectedVehicleCallback: (List<ReservationVehicle>) -> Unit
) : AdapterSubmitDialog<ReservationVehicle, ReservationVehicle>(
    context = context,
    titleResId = 2132018396,
    adapter = VehicleSelectionAdapter(
        vehicles = vehicles,
        selectedVehicles = selectedVehicles.toMutableList(),
        maxSelections = maxSelections,
        onAddVehicleCallback = onAddVehicleCallback
    ),
    onSubmitCallback = onSelectedVehicleCallback
)
