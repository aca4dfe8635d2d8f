/*
 * Bundles optional vehicle and self-service data; isDisabled and disabledDate are typed as
 * SelfServiceResponse too.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class FieldMapVehiclesResponse(
    val vehicles: VehiclesResponse?,
    val selfService: SelfServiceResponse?,
    val isDisabled: SelfServiceResponse?,
    val disabledDate: SelfServiceResponse?,
)
