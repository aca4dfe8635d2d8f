/*
 * Place with address, location, email, name and code, all non-null.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class PlaceResponse(
    val address: CarParkAddressResponse,
    val location: LocationResponse,
    val id: String,
    val email: String,
    val name: String,
    val code: String
)
