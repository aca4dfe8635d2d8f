/*
 * Wraps a VehicleFieldMapRequest under the fixed code "vehicle", marked active by default, and can
 * build it from a SaveVehicleRequest's first vehicle detail.
 */
package com.evdatec.data.dto.api.account.v3.request

import com.evdatec.data.dto.api.account.request.SaveVehicleRequest

data class VehicleRequest(
    private val code: String = CODE_VEHICLE,
    val fieldMap: VehicleFieldMapRequest,
    val inactive: Boolean = false
) {

    constructor(saveVehicleRequest: SaveVehicleRequest) : this(
        fieldMap = VehicleFieldMapRequest(saveVehicleRequest = saveVehicleRequest)
    )

    companion object {
        private const val CODE_VEHICLE = "vehicle"
    }
}
