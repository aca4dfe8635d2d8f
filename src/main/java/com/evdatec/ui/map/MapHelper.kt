package com.evdatec.ui.map

import com.google.maps.android.SphericalUtil
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.model.carparkdata.CarParkClusterItem
import com.evdatec.model.mapper.CarParkDataMapper
import app.di.AppConfig
import com.google.android.gms.maps.GoogleMap

object MapHelper {
    /**
     * Starts at √8,000,000 ≈ 2828.4 m, which is 2000 × √2. Only this object can reassign it.
     */
    var searchRadius = Math.sqrt(8.0E6).toFloat()
        private set

    /**
     * Filter out car parks that are located in other country.
     *
     * @param carPark Car park to check if it can be shown.
     * @return True if car park should be shown otherwise false.
     */
    private fun isCarParkInCountry(carPark: CarPark, appConfig: AppConfig): Boolean {
        return appConfig.isCountrySupported(carPark.countryCode)
    }

    /**
     * Filter out cluster items that are located in other country.
     *
     * @param carPark Cluster item to check if it can be shown.
     * @return True if cluster item should be shown otherwise false.
     */
    private fun isClusterItemInCountry(carPark: CarParkClusterItem, appConfig: AppConfig): Boolean {
        return appConfig.isCountrySupported(carPark.getCountryCode())
    }

    /**
     * Build the bounds around a location.
     *
     * @param center middle point in the bounds to be created.
     * @param distance distance between the middle location and the edge of the new bounds.
     * @return Bounds around the desired location.
     */
    private fun boundsAround(center: LatLng, distance: Double): LatLngBounds {
        val southwest = SphericalUtil.computeOffset(center, Math.sqrt(2.0) * distance, 225.0)
        val northeast = SphericalUtil.computeOffset(center, Math.sqrt(2.0) * distance, 45.0)
        return LatLngBounds(southwest, northeast)
    }

    /**
     * Filter out car parks that are not bookable.
     *
     * @param carPark Car park to check if it can be booked.
     * @return True if car park is bookable otherwise false.
     */
    private fun isCarParkAvailableForBooking(carPark: CarPark, appConfig: AppConfig): Boolean {
        // The car park is bookable when online booking is on, or when the config accepts its
        // season-ticket flag. Either one is enough.
        return carPark.isBookingOnlineEnabled || appConfig.isSeasonTicketEnabled(carPark.isSeasonTicketsEnabled)
    }

    /**
     * Filter out cluster items that are not bookable.
     *
     * @param carPark Cluster item to check if it can be booked.
     * @return True if cluster item is bookable otherwise false.
     */
    private fun isClusterItemAvailableForBooking(carPark: CarParkClusterItem, appConfig: AppConfig): Boolean {
        return carPark.isBookingOnlineEnabled || appConfig.isSeasonTicketEnabled(carPark.seasonTicketsEnabled)
    }

    /**
     * Passes the bounds to [fitBounds] with a size 10% larger than the distance between their corners.
     *
     * @param originalBounds bounds to check.
     * @return Resulting bounds.
     */
    fun expandBounds(originalBounds: LatLngBounds): LatLngBounds {
        val results = FloatArray(1)
        Location.distanceBetween(
            originalBounds.northeast.latitude,
            originalBounds.northeast.longitude,
            originalBounds.southwest.latitude,
            originalBounds.southwest.longitude, results
        )
        // The target is the current diagonal plus 10%, e.g. 1000 m becomes 1100 m. That is always
        // longer than a non-zero diagonal, so fitBounds rebuilds the bounds around the center.
        // Only a zero-length diagonal, with northeast equal to southwest, comes back unchanged.
        val distance = results[0] * 1.1f
        val middle = originalBounds.center
        return fitBounds(originalBounds, middle, distance)
    }

    /**
     * Ensures bounds are not smaller than the provided size.
     *
     *
     * Bounds whose diagonal is shorter than the provided size are replaced by bounds with that
     * diagonal around the given center point.
     *
     * @param originalBounds  Original bounds that must be checked and possibly changed if too small.
     * @param center center around which new bounds are built.
     * @param boundsMaxSizeInM size in meters the diagonal of the bounds must reach.
     * @return New bounds if changed or old bounds, if no change happened.
     */
    fun fitBounds(
        originalBounds: LatLngBounds,
        center: LatLng,
        boundsMaxSizeInM: Float
    ): LatLngBounds {
        val results = FloatArray(1)
        Location.distanceBetween(
            originalBounds.northeast.latitude,
            originalBounds.northeast.longitude,
            originalBounds.southwest.latitude,
            originalBounds.southwest.longitude, results
        )
        // A diagonal exactly equal to the target keeps the original bounds.
        return if (results[0] >= boundsMaxSizeInM) {
            originalBounds
        } else {
            // Dividing by 2√2 here and multiplying by √2 in boundsAround leaves half the target
            // per corner: 1100 m becomes ≈388.9 m, then 550 m.
            val distance = boundsMaxSizeInM / (Math.sqrt(2.0) * 2)
            boundsAround(center, distance)
        }
    }

    /**
     * Build the bounds around a location.
     *
     * @param location of the middle point in the bounds to be created.
     * @param distance distance between the middle location and the edge of the new bounds.
     * @return Bounds around the desired location.
     */
    fun boundsAroundLocation(location: Location, distance: Double): LatLngBounds {
        return boundsAround(toLatLng(location), distance)
    }

    /**
     * Checks if car park is available for selection on map. Bookings can only be made for non-OPnGO carparks.
     *
     * @param carPark Car park that must be checked.
     * @return True if car park can be selected, otherwise false.
     */
    fun isEligibleCarPark(
        carPark: CarPark,
        indigoAppConfig: AppConfig
    ): Boolean {
        // `and` does not short-circuit, so the country and booking checks run even for OPnGO car
        // parks. All three conditions must hold.
        return !CarParkDataMapper.isOPnGOCarPark(carPark) and isCarParkInCountry(
            carPark,
            indigoAppConfig
        ) and isCarParkAvailableForBooking(carPark, indigoAppConfig)
    }

    /**
     * Checks if car park is available for selection on map. Bookings can only be made for non-OPnGO carparks.
     *
     * @param carPark Car park that must be checked.
     * @return True if car park can be selected, otherwise false.
     */
    fun isEligibleClusterItem(
        carPark: CarParkClusterItem,
        indigoAppConfig: AppConfig
    ): Boolean {
        // These are the same three conditions as isEligibleCarPark, read from cluster item fields.
        // Keep the two in step so map markers and car parks are filtered alike.
        return !CarParkDataMapper.isOPnGOCarPark(carPark) and isClusterItemInCountry(
            carPark,
            indigoAppConfig
        ) and isClusterItemAvailableForBooking(carPark, indigoAppConfig)
    }

    /**
     * Check if carPark has grsId.
     */
    fun hasCarParkGrsId(carPark: CarPark): Boolean {
        return carPark.grsId != null
    }

    /**
     * Check if cluster item has grsId.
     */
    fun hasClusterItemGrsId(carPark: CarParkClusterItem): Boolean {
        return carPark.grsId != null
    }

    /**
     * Converts location object to [LatLng]
     */
    fun toLatLng(location: Location) = LatLng(location.latitude, location.longitude)

    fun setTopPadding(map: GoogleMap, topPadding: Int) {
        map.setPadding(0, topPadding, 0, 0)
    }

    fun resetPadding(map: GoogleMap) {
        map.setPadding(0, 0, 0, 0)
    }
}
