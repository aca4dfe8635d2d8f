/*
 * Holds a vehicle's details; every field is nullable and defaults to null, so any may be left
 * unset.
 */
package com.evdatec.domain.model.account

data class VehicleDetailModel(
    var id: Long? = null,
    var idV3: String? = null,
    var licencePlate: String? = null,
    var state: String? = null,
    var color: String? = null,
    var make: String? = null,
    var model: String? = null,
    var country: String? = null
)
