/*
 * Converts one vehicle's field map into a VehicleDetailResponse by unwrapping its FieldMapValue
 * wrappers.
 */
package com.evdatec.data.dto.api.account.v3.response

import com.evdatec.data.dto.api.account.response.VehicleDetailResponse

data class VehicleResponse (
    val fieldMap: VehicleFieldMapResponse
) {
    // The state falls back to stateRegistered, then to an empty string.
    fun mapToVehicleDetailResponse(): VehicleDetailResponse {
        // Arguments are positional, so their order must match VehicleDetailResponse's constructor;
        // the first is always null, and an absent country becomes an empty string.
        return VehicleDetailResponse(
            null,
            fieldMap.vehicleId.value,
            fieldMap.plateNumber.value,
            fieldMap.state?.value
                ?: fieldMap.stateRegistered?.value
                ?: "",
            fieldMap.color?.value,
            fieldMap.make?.value,
            fieldMap.model?.value,
            fieldMap.country?.value ?: ""
        )
    }
}
