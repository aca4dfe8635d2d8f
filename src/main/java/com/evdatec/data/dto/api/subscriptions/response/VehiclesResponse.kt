/*
 * Wraps a nullable list of field entries from a vehicles response.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class VehiclesResponse(
    val fieldList: List<FieldListVehicleResponse>?
)
