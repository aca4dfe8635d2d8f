package com.evdatec.domain.model.carparkdata

import com.google.gson.annotations.SerializedName

/**
 * Represents the status values for a site/carpark
 *
 * @property value - the string representation of the status.
 * */
enum class CarParkSiteStatus(val value: String) {
    @SerializedName("Green")
    GREEN ("Green"),

    @SerializedName("Red")
    RED ("Red"),

    @SerializedName("Amber")
    AMBER ("Amber");

    companion object{
        /**
         * Lookup needs an exact, case-sensitive match on value, so "green" or " Green" gives null
         * rather than GREEN.
         */
        private val map = values().associateBy(CarParkSiteStatus::value)

        /**
         * Returns the status whose value matches the input, or null if none does.
         * */
        fun fromString(type: String) = map[type]
    }

}
