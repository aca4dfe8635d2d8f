package com.evdatec.domain.model.reservation

/**
 * Domain representation of vehicle info
 */
data class ReservationItemVehicleModel(
	var licensePlate: String? = null,
	var state: String? = null,
	var vehicleIdV3: String? = null,
	var make: String? = null,
	var model: String? = null,
	var color: String? = null,
	var country: String? = null
){
	/**
	 * `vehicleIdV3` parsed as `Long`, 0 when it is missing or not a number
	 */
	val vehicleId: Long
		get() = try { vehicleIdV3?.toLong() ?: 0L } catch(e: NumberFormatException) { 0L }
}
