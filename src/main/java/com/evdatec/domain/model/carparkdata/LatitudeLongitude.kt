package com.evdatec.domain.model.carparkdata

/**
 * A point on the map in degrees, as the car-park API sends it in "geoLocation".
 */
data class LatitudeLongitude(
    val latitude: Double,
    val longitude: Double
)
