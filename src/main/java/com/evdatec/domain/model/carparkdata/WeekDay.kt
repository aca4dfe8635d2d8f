/*
 * Numbers the weekdays from Monday as 0 to Sunday as 6; Gson reads and writes them by their
 * capitalized names.
 */
package com.evdatec.domain.model.carparkdata

import com.google.gson.annotations.SerializedName

/**
 * Weekdays. Monday - Sunday
 * */
enum class WeekDay(var value: Int) {
    @SerializedName("Monday")
    MONDAY (0),

    @SerializedName("Tuesday")
    TUESDAY (1),

    @SerializedName("Wednesday")
    WEDNESDAY (2),

    @SerializedName("Thursday")
    THURSDAY (3),

    @SerializedName("Friday")
    FRIDAY (4),

    @SerializedName("Saturday")
    SATURDAY (5),

    @SerializedName("Sunday")
    SUNDAY (6);

    companion object{
        private val map = values().associateBy(WeekDay::value)
        /**
         * Returns null for an index outside 0 to 6, such as 7.
         */
        fun fromInt(type: Int) = map[type]
    }
}
