/*
 * Wraps a single vehicle field map, which may be null.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class ExtendedVehicleResponse(
    val fieldMap: FieldMapVehiclesResponse?
)
