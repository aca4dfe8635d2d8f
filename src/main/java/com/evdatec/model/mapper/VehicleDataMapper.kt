/*
 * Turns stored reservation vehicles into two API shapes. The public
 * fromVehicleToVehicleUpdateRequestModel builds a flat update request. A private mapper builds
 * field-map responses, and only mapVehicleListToVehicles reaches it. Both mappers implement Mapper
 * and keep its default list mapping.
 */
package com.evdatec.model.mapper

import com.evdatec.data.dto.api.account.v3.response.VehicleFieldMapResponse
import com.evdatec.data.dto.api.account.v3.response.VehicleResponse
import com.evdatec.data.dto.api.account.v3.response.Vehicles
import com.evdatec.data.dto.api.base.FieldMapValue
import com.evdatec.data.dto.api.reservation.request.VehicleUpdateRequest
import app.ui.mapping.Mapper
import app.storage2.ReservationVehicle

object VehicleDataMapper {

    /**
     * Fills both id and vehicleId from the stored vehicleId and sends licensePlate as tag;
     * vehicleIdV3, state and country are left out of the request.
     */
    val fromVehicleToVehicleUpdateRequestModel = object : Mapper<ReservationVehicle, VehicleUpdateRequest> {
        override fun map(from: ReservationVehicle): VehicleUpdateRequest {
            return VehicleUpdateRequest(
                id = from.vehicleId,
                tag = from.licensePlate,
                color = from.color,
                make = from.make,
                model = from.model,
                vehicleId = from.vehicleId,
            )
        }

        // Only forwards to Mapper's default list mapping and adds nothing of its own.
        override fun map(list: List<ReservationVehicle>): List<VehicleUpdateRequest> {
            return super.map(list)
        }
    }

    /**
     * Wraps each stored field in a FieldMapValue. year and stateRegistered are always null from
     * this mapper, whatever the stored vehicle holds.
     */
    private val fromVehicleToVehicleResponseModel = object : Mapper<ReservationVehicle, VehicleResponse> {
        // Takes the id from vehicleIdV3, not from vehicleId as the update request does, so the
        // request and the response for one vehicle can carry different ids.
        override fun map(from: ReservationVehicle): VehicleResponse {
            return VehicleResponse(
                VehicleFieldMapResponse(
                    vehicleId = FieldMapValue(from.vehicleIdV3),
                    plateNumber = FieldMapValue(from.licensePlate),
                    year = null,
                    stateRegistered = null,
                    state = FieldMapValue(from.state),
                    country = FieldMapValue(from.country),
                    make = FieldMapValue(from.make),
                    color = FieldMapValue(from.color),
                    model = FieldMapValue(from.model)
                )
            )
        }

        override fun map(list: List<ReservationVehicle>): List<VehicleResponse> {
            return super.map(list)
        }
    }

    /**
     * Converts in array order, one response per vehicle, so an empty array gives Vehicles around
     * an empty list; Array<out> lets callers pass arrays of a subtype.
     */
    fun mapVehicleListToVehicles(vehicles: Array<out ReservationVehicle>): Vehicles {
        return Vehicles(vehicles.map { fromVehicleToVehicleResponseModel.map(it) })
    }
}
