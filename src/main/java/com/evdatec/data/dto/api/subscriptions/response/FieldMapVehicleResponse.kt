/*
 * Holds one vehicle's fields, each wrapped in FieldMapValue; only vehicleId is required, and the
 * other five may be null.
 */
package com.evdatec.data.dto.api.subscriptions.response

import com.evdatec.data.dto.api.base.FieldMapValue

data class FieldMapVehicleResponse(
    val vehicleId: FieldMapValue<String>,
    val plateNumber: FieldMapValue<String>?,
    val color: FieldMapValue<String>?,
    val model: FieldMapValue<String>?,
    val make: FieldMapValue<String>?,
    val state: FieldMapValue<String>?
)
