/*
 * Turns CarPark domain objects into map cluster items and derives display values from them: a
 * comma-separated address, the enabled services, and flags for external season tickets, OPnGO
 * sites and the westpark brand. Each of the three flags has one overload for CarPark and one for
 * CarParkClusterItem, and both read the same field. The item overload of isWestPark also accepts a
 * null brand.
 */
package com.evdatec.model.mapper

import app.ui.mapping.Mapper
import app.util.AndroidUtils
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.model.carparkdata.CarParkClusterItem
import com.evdatec.model.carparkdata.CarParkService

object CarParkDataMapper {

    private const val WEST_PARK = "westpark"

    /**
     * Fields are passed by position, so this order must match the CarParkClusterItem constructor;
     * fields of matching types could swap without a compile error.
     */
    val fromCarParkToClusterItem = object : Mapper<CarPark, CarParkClusterItem> {

        override fun map(from: CarPark): CarParkClusterItem {
            return CarParkClusterItem(
                from.id,
                from.siteIdentification,
                from.grsId,
                from.reservationsEnabled,
                from.seasonTicketsEnabled,
                from.location,
                from.slug,
                from.name,
                from.brand,
                from.freeSpaces,
                from.totalSpaces,
                from.services,
                from.address,
                from.currency,
                from.utcOffset,
                from.opngo,
                from.siteStatus,
                from.siteUsage,
                from.externalSeasonTicketUrl,
                from.isLatePay,
                from.latePayDays
            )
        }
    }

    fun getCarParkAddress(park: CarPark): String {
        val lines: List<String?> = park.address.lines
        val result = StringBuilder()
        val iter: Iterator<String?> = lines.iterator()
        // The first line is appended with no separator. Later lines get ", " before them, and
        // empty or null ones are skipped, so ["1 High St", "", "Unit 2"] gives "1 High St, Unit
        // 2".
        if (iter.hasNext()) {
            result.append(iter.next())
        }
        while (iter.hasNext()) {
            val addressPart: String = iter.next() ?: continue
            if (addressPart.isNotEmpty()) {
                result.append(", ").append(addressPart)
            }
        }
        if (!AndroidUtils.isBlank(park.address.city)) {
            // The comma before the city is added only if something is already written, so with no
            // address lines the text starts with the city; lines ["1 High St"], city "Leeds" and
            // zip "LS1" give "1 High St, Leeds, LS1".
            if (result.isNotEmpty()) result.append(", ")
            result.append(park.address.city)
        }
        if (!AndroidUtils.isBlank(park.address.state)) {
            result.append(", ").append(park.address.state)
        }
        if (!AndroidUtils.isBlank(park.address.zipCode)) {
            result.append(", ").append(park.address.zipCode)
        }
        if (!AndroidUtils.isBlank(park.address.country)) {
            result.append(", ").append(park.address.country)
        }
        return result.toString()
    }

    fun getCarParkServices(park: CarPark): MutableList<CarParkService> {
        val result = ArrayList<CarParkService>()
        // Each CarParkService names a field in park.services, and the service is kept when that
        // field reads true, so the result follows the enum's declaration order.
        for (service in CarParkService.values()) {
            if (park.services.get(service.fieldName).asBoolean) {
                result.add(service)
            }
        }
        return result
    }

    fun isExternalSeasonTicket(park: CarPark) = !AndroidUtils.isBlank(park.externalSeasonTicketUrl)

    fun isOPnGOCarPark(park: CarPark) = !AndroidUtils.isBlank(park.opngo)

    /**
     * The brand is trimmed and compared ignoring case, so " WestPark " counts as westpark.
     */
    fun isWestPark(park: CarPark) = park.brand.trim().equals(WEST_PARK, ignoreCase = true)

    fun isExternalSeasonTicket(item: CarParkClusterItem) = !AndroidUtils.isBlank(item.externalSeasonTicketUrl)

    fun isOPnGOCarPark(item: CarParkClusterItem) = !AndroidUtils.isBlank(item.opngo)

    fun isWestPark(item: CarParkClusterItem) = item.brand?.trim()?.equals(WEST_PARK, ignoreCase = true) ?: false

}
