/*
 * Chooses which vehicle-picking dialog to build from a selection limit, in two parallel versions
 * for VehicleDomainModel and ReservationVehicle lists. Both return null below one, a single-choice
 * dialog at exactly one and a multi-choice dialog above one, and hand the chosen vehicles back to
 * the caller as a list.
 */
package com.evdatec.ui.dialog.choosevehicle

import android.content.Context
import com.evdatec.domain.model.reservation.VehicleDomainModel
import app.ui.dialog.TitledDialog
import app.storage2.ReservationVehicle

abstract class ChooseVehicleDialogFactory {

    companion object {
        fun createDomainVehicleDialog(
            context: Context,
            vehicles: List<VehicleDomainModel>,
            selectedVehicles: List<VehicleDomainModel>,
            maxSelections: Int,
            onAddVehicleCallback: () -> Unit,
            onSelectedVehicleCallback: (List<VehicleDomainModel>) -> Unit
        ): TitledDialog? {
            return when {
                // A limit of zero or less gives no dialog, so callers must handle a null result.
                maxSelections < 1 -> null
                // With a limit of one, only the first entry of selectedVehicles is preselected
                // (null when the list is empty, extra entries dropped), and the single-item
                // callback is wrapped so the caller still gets a list: picking v yields listOf(v).
                maxSelections == 1 -> SingleDomainVehicleDialog(
                    context = context,
                    vehicles = vehicles,
                    vehicle = selectedVehicles.firstOrNull(),
                    onAddVehicleCallback = onAddVehicleCallback,
                    onSelectedVehicleCallback = { onSelectedVehicleCallback.invoke(listOf(it)) }
                )

                else -> MultiVehicleDialog(
                    context = context,
                    vehicles = vehicles,
                    selectedVehicles = selectedVehicles,
                    maxSelections = maxSelections,
                    onAddVehicleCallback = onAddVehicleCallback,
                    onSelectedVehicleCallback = onSelectedVehicleCallback
                )
            }
        }

        fun createVehicleDialog(
            context: Context,
            vehicles: List<ReservationVehicle>,
            selectedVehicles: List<ReservationVehicle>,
            maxSelections: Int,
            onAddVehicleCallback: () -> Unit,
            onSelectedVehicleCallback: (List<ReservationVehicle>) -> Unit
        ): TitledDialog? {
            // Same rules as createDomainVehicleDialog, e.g. maxSelections 3 gives a
            // MultiVehicleListDialog over the ReservationVehicle list, and 0 gives null.
            return when {
                maxSelections < 1 -> null
                maxSelections == 1 -> SingleVehicleDialog(
                    context = context,
                    vehicles = vehicles,
                    vehicle = selectedVehicles.firstOrNull(),
                    onAddVehicleCallback = onAddVehicleCallback,
                    onSelectedVehicleCallback = { onSelectedVehicleCallback.invoke(listOf(it)) }
                )

                else -> MultiVehicleListDialog(
                    context = context,
                    vehicles = vehicles,
                    selectedVehicles = selectedVehicles,
                    maxSelections = maxSelections,
                    onAddVehicleCallback = onAddVehicleCallback,
                    onSelectedVehicleCallback = onSelectedVehicleCallback
                )
            }
        }
    }
}
