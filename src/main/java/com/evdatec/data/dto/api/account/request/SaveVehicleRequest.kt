/*
 * Carries a token with vehicle details; the second constructor wraps one detail in a one-item
 * list.
 */
package com.evdatec.data.dto.api.account.request

import com.evdatec.data.dto.api.subscriptions.request.VehicleDetailRequest

data class SaveVehicleRequest(
    val LAZVehicleDetail: List<VehicleDetailRequest>,
    val Token: String
) {
    constructor(request: VehicleDetailRequest, token: String) : this(listOf(request), token)
}
