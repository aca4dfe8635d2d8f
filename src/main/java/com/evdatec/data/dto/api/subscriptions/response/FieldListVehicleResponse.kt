/*
 * Wrapper holding one non-nullable FieldMapVehicleResponse as its fieldMap.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class FieldListVehicleResponse(
    val fieldMap: FieldMapVehicleResponse
)
