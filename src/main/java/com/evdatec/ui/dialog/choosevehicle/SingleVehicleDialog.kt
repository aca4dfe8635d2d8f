/*
 * Single-choice vehicle dialog for ReservationVehicle lists, built like SingleDomainVehicleDialog
 * on a SingleVehicleAdapter: the optional preselected vehicle and onSelectedVehicleCallback go to
 * the adapter, while AdapterDialog gets only context, title and adapter.
 */
package com.evdatec.ui.dialog.choosevehicle

import android.content.Context
import com.evdatec.adapter.SingleVehicleAdapter
import app.ui.dialog.AdapterDialog
import app.storage2.ReservationVehicle

class SingleVehicleDialog(
    context: Context,
    vehicles: List<ReservationVehicle>,
    vehicle: ReservationVehicle?,
    onAddVehicleCallback: () -> Unit,
    onSelectedVehicleCallback: (ReservationVehicle) -> Unit
) : AdapterDialog<ReservationVehicle>(
    context = context,
    titleResId = 2132018396,
    adapter = SingleVehicleAdapter(
        vehicles = vehicles,
        selectedVehicle = vehicle,
        onAddVehicleCallback = onAddVehicleCallback,
        onSelectedVehicleCallback = onSelectedVehicleCallback
    )
)
