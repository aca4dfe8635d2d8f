/*
 * Single-choice vehicle dialog for VehicleDomainModel lists: a SingleDomainVehicleAdapter gets the
 * vehicles, the possibly null vehicle as selectedVehicle, and onSelectedVehicleCallback itself, so
 * unlike the multi-choice dialogs the callback goes to the adapter, not the dialog.
 */
package com.evdatec.ui.dialog.choosevehicle

import android.content.Context
import com.evdatec.adapter.SingleDomainVehicleAdapter
import com.evdatec.domain.model.reservation.VehicleDomainModel
import app.ui.dialog.AdapterDialog

class SingleDomainVehicleDialog(
    context: Context,
    vehicles: List<VehicleDomainModel>,
    vehicle: VehicleDomainModel?,
    onAddVehicleCallback: () -> Unit,
    onSelectedVehicleCallback: (VehicleDomainModel) -> Unit
) : AdapterDialog<VehicleDomainModel>(
    context = context,
    titleResId = 2132018396,
    adapter = SingleDomainVehicleAdapter(
        vehicles = vehicles,
        selectedVehicle = vehicle,
        onAddVehicleCallback = onAddVehicleCallback,
        onSelectedVehicleCallback = onSelectedVehicleCallback
    )
)
