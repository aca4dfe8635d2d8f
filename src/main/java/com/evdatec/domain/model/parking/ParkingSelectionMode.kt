/*
 * Two-valued enum for how parking is chosen: by duration, or until a point.
 */
package com.evdatec.domain.model.parking

enum class ParkingSelectionMode {
    BY_DURATION,
    PARK_UNTIL
}
