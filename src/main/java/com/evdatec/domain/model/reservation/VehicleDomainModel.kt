/*
 * Immutable vehicle record holding two identifiers, the licence plate, make and model.
 */
package com.evdatec.domain.model.reservation

data class VehicleDomainModel(
    val id: Long,
    val idV3: String,
    val licensePlate: String,
    val make: String,
    val model: String
)
