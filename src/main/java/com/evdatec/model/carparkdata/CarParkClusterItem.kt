/*
 * Wraps one car park's data so it can be placed on a clustered map, and converts it back into the
 * domain CarPark. The map marker's position comes from the stored LatitudeLongitude, run through
 * LocationDataMapper. The marker's title is the name, and its snippet is an address string joined
 * from the address parts. Online booking and season tickets each need their own enabled flag and
 * also a usable grsId. The companion function copies every constructor field into a new CarPark.
 */
package com.evdatec.model.carparkdata

import app.util.AndroidUtils
import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.carparkdata.CarParkAddress
import com.evdatec.domain.model.carparkdata.CarParkSiteStatus
import com.evdatec.domain.model.carparkdata.CarParkSiteUsage
import com.evdatec.domain.model.carparkdata.LatitudeLongitude
import com.evdatec.model.mapper.LocationDataMapper

/**
 * Because this is a data class, equality and hashCode cover every constructor field, including the
 * mutable id.
 */
data class CarParkClusterItem(
        var id: String? = null,
        val siteIdentification: String? = null,
        val grsId: String? = null,
        val reservationsEnabled: Boolean = false,
        val seasonTicketsEnabled: Boolean = false,
        val location: LatitudeLongitude,
        val slug: String? = null,
        val name: String,
        val brand: String? = null,
        val freeSpaces: String? = null,
        val totalSpaces: String? = null,
        val services: JsonObject? = null,
        val address: CarParkAddress,
        val currency: String? = null,
        val utcOffset: String? = null,
        val opngo: String? = null,
        val siteStatus: CarParkSiteStatus? = null,
        val siteUsage: List<CarParkSiteUsage>? = null,
        val externalSeasonTicketUrl: String? = null,
        val isLatePay: Boolean = false,
        val latePayDays: Int = 0
) : ClusterItem {
    // An empty or "No" grsId counts as missing.
    private val hasGrsId: Boolean
        get() = !grsId.isNullOrEmpty() && grsId != "No"

    /**
     * The mapper's result is cast to LatLng, and this runs again on every getPosition call instead
     * of being cached.
     */
    private fun locationLatLang(): LatLng {
        return LocationDataMapper.fromLatitudeLongitudeToLatLng.map(location) as LatLng
    }

    /**
     * Joins the address lines in order with ", ", then appends city, state, zip code and country,
     * skipping each one that AndroidUtils.isBlank flags. For example, lines ["1 Main St"], city
     * "Leeds", a blank state, zip "LS1" and country "UK" give "1 Main St, Leeds, LS1, UK".
     */
    fun getCarParkAddress(): String {
        val address = address
        val iterator = address.lines.iterator()
        // Without any address line the whole address is left empty.
        if (!iterator.hasNext()) {
            return ""
        }
        val sb = StringBuilder()
        sb.append(iterator.next())
        while (iterator.hasNext()) {
            // Address lines are appended without a blank check, so an empty line still adds a ", "
            // separator.
            val element = iterator.next()
            sb.append(", ").append(element)
        }

        if (!AndroidUtils.isBlank(address.city)) {
            sb.append(", ").append(address.city)
        }
        if (!AndroidUtils.isBlank(address.state)) {
            sb.append(", ").append(address.state)
        }
        if (!AndroidUtils.isBlank(address.zipCode)) {
            sb.append(", ").append(address.zipCode)
        }
        if (!AndroidUtils.isBlank(address.country)) {
            sb.append(", ").append(address.country)
        }
        return sb.toString()
    }

    fun getCountryCode(): String? {
        return address.country
    }

    /**
     * The clustering library calls these three overrides to position the marker and fill its info
     * text.
     */
    override fun getPosition(): LatLng {
        return locationLatLang()
    }

    override fun getTitle(): String {
        return name
    }

    override fun getSnippet(): String {
        return getCarParkAddress()
    }

    /**
     * Setting reservationsEnabled to true while grsId is "No" still gives false here.
     */
    val isBookingOnlineEnabled: Boolean
        get() = reservationsEnabled && hasGrsId

    val isSeasonTicketsEnabled: Boolean
        get() = seasonTicketsEnabled && hasGrsId

    companion object {
        /**
         * Copies the raw reservationsEnabled and seasonTicketsEnabled values, not the grsId-gated
         * properties. Object fields such as services, address and siteUsage are assigned by
         * reference, so the CarPark shares them with this item.
         */
        fun mapFromCarParkClusterItem(carParkClusterItem: CarParkClusterItem): CarPark {
            val result = CarPark()
            result.id = carParkClusterItem.id
            result.siteIdentification = carParkClusterItem.siteIdentification
            result.grsId = carParkClusterItem.grsId
            result.reservationsEnabled = carParkClusterItem.reservationsEnabled
            result.seasonTicketsEnabled = carParkClusterItem.seasonTicketsEnabled
            result.location = carParkClusterItem.location
            result.slug = carParkClusterItem.slug
            result.name = carParkClusterItem.name
            result.brand = carParkClusterItem.brand
            result.freeSpaces = carParkClusterItem.freeSpaces
            result.totalSpaces = carParkClusterItem.totalSpaces
            result.services = carParkClusterItem.services
            result.address = carParkClusterItem.address
            result.currency = carParkClusterItem.currency
            result.utcOffset = carParkClusterItem.utcOffset
            result.opngo = carParkClusterItem.opngo
            result.siteStatus = carParkClusterItem.siteStatus
            result.siteUsage = carParkClusterItem.siteUsage
            result.externalSeasonTicketUrl = carParkClusterItem.externalSeasonTicketUrl
            result.isLatePay = carParkClusterItem.isLatePay
            result.latePayDays = carParkClusterItem.latePayDays
            return result
        }
    }
}
