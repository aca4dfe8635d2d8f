/*
 * Represents a car park that offers season tickets as a map cluster item, built from a domain
 * CarPark. mapFromCarPark copies fields across, sets the price to zero and the wait list to
 * unavailable, and derives the booking flags from the season-ticket and migration state. The list
 * overload maps each item through it. Position comes from the private coordinates, and the snippet
 * is always empty.
 */
package com.evdatec.model.subscription

import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.model.mapper.CarParkDataMapper
import java.io.Serializable

data class SubscriptionCarPark(
    val id: String,
    val number: String,
    val name: String,
    val address: String,
    val price: Double,
    val isBillable: Boolean,
    val isExternalBooking: Boolean?,
    val isInternalBooking: Boolean?,
    val waitListAvailable: Boolean,
    val code: String,
    val freeSpaces: String?,
    val totalSpaces: String?,
    private val lat: Double,
    private val lng: Double,
    var siteIdentification: String?,
    var externalSeasonTicketUrl: String?

) : ClusterItem, Serializable {

    override fun getPosition(): LatLng = LatLng(lat, lng)

    override fun getTitle(): String = name

    override fun getSnippet(): String = ""

    companion object {
        const val PRICE_ZERO = 0.0

        /**
         * When seasonTicketsEnabled is true, a migrated location gets isInternalBooking true and
         * isExternalBooking false, and the reverse if it is not migrated. When it is false, both
         * flags are false.
         */
        fun mapFromCarPark(carPark: CarPark): SubscriptionCarPark =
            carPark.run {
                SubscriptionCarPark(
                    id = id,
                    number = grsId,
                    name = name,
                    address = CarParkDataMapper.getCarParkAddress(carPark),
                    price = PRICE_ZERO,
                    isBillable = seasonTicketsEnabled,
                    isExternalBooking = seasonTicketsEnabled && !isMigratedLocation,
                    isInternalBooking = seasonTicketsEnabled && isMigratedLocation,
                    waitListAvailable = false,
                    code = id,
                    freeSpaces = freeSpaces,
                    totalSpaces = totalSpaces,
                    lat = location.latitude,
                    lng = location.longitude,
                    siteIdentification = siteIdentification,
                    externalSeasonTicketUrl = externalSeasonTicketUrl
                )
            }

        fun mapFromCarPark(carParks: List<CarPark>): List<SubscriptionCarPark> =
            carParks.map { carPark -> mapFromCarPark(carPark) }
    }
}
