/*
 * Describes a vehicle by id and license plate, with optional color, model, make and state.
 */
package com.evdatec.domain.model.subscription

import java.io.Serializable

data class VehiclePassInfoDomainModel(
    val vehicleId: String,
    val licensePlate: String,
    val color: String?,
    val model: String?,
    val make: String?,
    val state: String?
) : Serializable
