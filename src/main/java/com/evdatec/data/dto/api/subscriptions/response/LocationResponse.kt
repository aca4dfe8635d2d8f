/*
 * Holds a position with mutable latitude and longitude plus an internalCoord list.
 */
package com.evdatec.data.dto.api.subscriptions.response

@Suppress("MemberVisibilityCanBePrivate")
data class LocationResponse(
    var latitude: Double,
    var longitude: Double,
    val internalCoord: List<Double>
) {
    companion object {
        /**
         * Returns 0.0 for both coordinates and an empty list.
         */
        fun empty(): LocationResponse {
            return LocationResponse(0.0, 0.0, listOf())
        }
    }
}
