/*
 * Wraps the list of vehicle entries held by FieldMapResponse.vehicles.
 */
package com.evdatec.data.dto.api.account.v3.response

data class Vehicles(
    val fieldList: List<VehicleResponse>
)
