/*
 * Maps a country to a zoom level: 10 for the United States, 30 otherwise.
 */
package com.evdatec.ui.map

import com.evdatec.domain.model.location.Country

object MapZoomPolicy {
    fun getZoomLevel(country: Country): Int {
        return when (country) {
            Country.UNITED_STATES -> 10
            else -> 30
        }
    }
}
