/*
 * Holds the full details of one car park as a CarPark subclass, with a mutable price list and a
 * contactUrl field mapped by Gson from the urlWebSite__c key. minPrice is computed from prices on
 * each read, so assigning new prices changes it.
 */
package com.evdatec.domain.model.carparkdata

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CarParkDetails(
    val payments: CarParkPayments,
    private val access: CarParkAccess?,
    val shortDescription: String?,
    val longDescription: String?,
    val phone: String?,
    val email: String?,
    val isOpen247: Boolean,
    val openingHours: String?,
    val stayRestrictions: String?,
    val womenOnly: Boolean,
    val motorcyclesAllowed: Boolean,
    val heightRestriction: Double?,
    val heightIsOver3m5: Boolean,
    val isOnSurface: Boolean,
    val garageIsUnderground: Boolean,
    val mscpGarageIsAboveGround: Boolean,
    var prices: List<Price> = arrayListOf(),
    val openingHoursMonday: String?,
    val openingHoursTuesday: String?,
    val openingHoursWednesday: String?,
    val openingHoursThursday: String?,
    val openingHoursFriday: String?,
    val openingHoursSaturday: String?,
    val openingHoursSunday: String?,
    @field:SerializedName("urlWebSite__c")
    val contactUrl: String?
) : CarPark() {

    // Lowest listed price, or zero when there are no prices.
    val minPrice: BigDecimal
        get() = prices.minByOrNull { it.price }?.price ?: BigDecimal.ZERO

    /**
     * One price entry; minPrice compares every entry by price and never checks isValid.
     */
    data class Price(val duration: String, val price: BigDecimal, val isValid: Boolean)

    /**
     * True when any weekday string is non-null and non-empty; isOpen247 and openingHours are not
     * checked.
     */
    fun hasAnyOpeningHours(): Boolean = listOf(
        openingHoursMonday,
        openingHoursTuesday,
        openingHoursWednesday,
        openingHoursThursday,
        openingHoursFriday,
        openingHoursSaturday,
        openingHoursSunday
    ).any { !it.isNullOrEmpty() }
}
