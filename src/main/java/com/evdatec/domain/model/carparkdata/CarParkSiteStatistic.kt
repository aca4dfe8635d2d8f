package com.evdatec.domain.model.carparkdata

/**
 * Represents the usage percentage and status for a particular hour.
 *
 * @property hourEnd - The hour that the usage statistic is for.
 * @property usagePercentage - The percentage to which the site/carpark is in use.
 * @property status - The status that describes the availability of The Site.
 * */
data class CarParkSiteStatistic(
    val hourEnd: String,
    val usagePercentage: Float,
    val status: CarParkSiteStatus,
)
