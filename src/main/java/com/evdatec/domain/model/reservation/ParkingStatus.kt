/*
 * Maps reservation status strings to constants. IN_PROGRESS is matched by "INPROGRESS", which has
 * no underscore.
 */
package com.evdatec.domain.model.reservation

enum class ParkingStatus(val status: String) {
    CANCEL("CANCEL"),
    ACTIVE("ACTIVE"),
    IN_PROGRESS("INPROGRESS"),
    UNPAID("UNPAID"),
    AMENDED("AMENDED"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Matching ignores case; null or unmatched input, such as "paid", gives UNKNOWN.
         */
        fun fromString(search: String?): ParkingStatus =
            values().firstOrNull { it.status.equals(search, true) } ?: UNKNOWN
    }
}
