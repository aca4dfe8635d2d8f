/*
 * Wraps each vehicle attribute in a FieldMapValue; only vehicleId and plateNumber are
 * non-nullable, so VehicleResponse reads them directly and null-checks the others.
 */
package com.evdatec.data.dto.api.account.v3.response

import com.evdatec.data.dto.api.base.FieldMapValue

data class VehicleFieldMapResponse(
    val vehicleId: FieldMapValue<String>,
    val plateNumber: FieldMapValue<String>,
    val year: FieldMapValue<Int>?,
    val stateRegistered: FieldMapValue<String>?,
    val state: FieldMapValue<String>?,
    val country: FieldMapValue<String>?,
    val make: FieldMapValue<String>?,
    val color: FieldMapValue<String>?,
    val model: FieldMapValue<String>?
)
