package com.evdatec.domain.model.carparkdata

/**
 * Represents the usage of The Site for a particular day, per hour.
 *
 * @property day - The day that the entry is for.
 * @property usage - A list describing the percentage usage status of The Site for each hour in the day.
 * */
data class CarParkSiteUsage(
    val day: WeekDay,
    val usage: List<CarParkSiteStatistic>
)
