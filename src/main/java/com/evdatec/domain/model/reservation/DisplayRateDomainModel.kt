/*
 * Holds one rate offer shown for booking, including its location, prices, pass flags and dates,
 * and works out booking behaviour from those fields. defaultCustomerFlow is a pipe-separated
 * string of codes, and both getDefaultCustomerFlows and isPrepaidCard split it. The other checks
 * read the boolean flags and displayRateType. Every property has a default, so an empty instance
 * is valid, and each method on it returns false or an empty list.
 */
package com.evdatec.domain.model.reservation

import java.math.BigDecimal
import java.util.Currency

data class DisplayRateDomainModel(
    var locationData: LocationDomainModel? = null,
    var rateTable: MutableList<RateTableDomainModel>? = null,
    var eDataLocationId: String? = null,
    var amount: BigDecimal? = null,
    var grossAmount: Float = 0.0f,
    var taxFreeAmount: Float = 0.0f,
    var locationId: String? = null,
    var locationName: String? = null,
    var rateId: String? = null,
    var rateName: String? = null,
    var optionCount: Int = 0,
    var rateDescription: String? = null,
    var travelTime: Long = 0,
    var isAdmin: Boolean = false,
    var isSingleDayRate: Boolean = false,
    var isDaily: Boolean = false,
    var shortDescription: String? = null,
    var isDailyPass: Boolean = false,
    var isMultiUsePass: Boolean = false,
    var isCorporateRate: Boolean = false,
    var defaultWidgetType: String? = null,
    var currencySymbol: String? = null,
    var displayRateType: String? = null,
    var transientRateId: Long = 0,
    var promptAutoRenew: Boolean = false,
    var isMonthlyPass: Boolean = false,
    var isMultipleVehicle: Boolean = false,
    var hideDateTime: Boolean = false,
    var eventId: String? = null,
    var eventName: String? = null,
    var eventDate: String? = null,
    var fromDateISO: String? = null,
    var toDateISO: String? = null,
    var actualFromDateISO: String? = null,
    var actualToDateISO: String? = null,
    var numberOfVehicles: Int = 0,
    var isOnWaitingList: Boolean = false,
    var productType: String? = null,
    var defaultCustomerFlow: String? = null,
    var rateUpSellOptions: MutableList<UpSellProductDomainModel>? = null,
    val rateIcons: List<RateIconDomainModel> = emptyList(),
    val headlineRateAmount: BigDecimal? = null,
    var currency: Currency? = null,
    var reservationId: String? = null
) {

    fun getDefaultCustomerFlows(): List<ReservationType> {
        val reservationTypes = mutableListOf<ReservationType>()
        // Kotlin's split with a String delimiter matches "|" literally, not as a regex. A null
        // flow gives an empty list, unknown codes are skipped, and a repeated code is added again.
        // For example, "PNW|PPC|XYZ" gives [PARK_NOW, PREPAID_CARD].
        defaultCustomerFlow?.split(TYPE_DELIMITER)?.forEach { type ->
            when (type) {
                TYPE_PARK_NOW -> reservationTypes.add(ReservationType.PARK_NOW)
                TYPE_BOOK_IN_ADVANCE -> reservationTypes.add(ReservationType.BOOK_IN_ADVANCE)
                TYPE_EVENT -> reservationTypes.add(ReservationType.EVENT)
                TYPE_PPC -> reservationTypes.add(ReservationType.PREPAID_CARD)
                TYPE_SEASON_TICKET -> reservationTypes.add(ReservationType.SEASON_TICKET)
                TYPE_LATE_PAY -> reservationTypes.add(ReservationType.LATE_PAY)
            }
        }
        return reservationTypes
    }

    fun hasUpsellProducts(): Boolean {
        // Both null and an empty list count as having no upsell products.
        return !rateUpSellOptions.isNullOrEmpty()
    }

    // Requires both the season-ticket flow and the promptAutoRenew flag, so any other reservation
    // type always returns false.
    fun isAutoRenewPossible(reservationType: ReservationType): Boolean {
        return reservationType == ReservationType.SEASON_TICKET &&
            this.promptAutoRenew
    }

    fun isPrepaidCard(): Boolean {
        // Matches whole codes after splitting, so "XPPC" does not count. A null flow falls through
        // to false.
        defaultCustomerFlow?.split(TYPE_DELIMITER)?.let {
            return it.contains(TYPE_PPC)
        }
        return false
    }

    fun isWaitingList(): Boolean {
        // Uses a substring test, so any displayRateType containing "MPS" passes, while a null type
        // compares as false.
        return isMonthlyPass && this.isOnWaitingList && this.displayRateType?.contains(
            RATE_TYPE_MPS
        ) == true
    }

    companion object {
        private const val RATE_TYPE_MPS = "MPS"
        private const val TYPE_DELIMITER = "|"
        private const val TYPE_PARK_NOW = "PNW"
        private const val TYPE_BOOK_IN_ADVANCE = "RAD"
        private const val TYPE_EVENT = "EVT"
        private const val TYPE_PPC = "PPC"
        private const val TYPE_SEASON_TICKET = "MNY"
        private const val TYPE_LATE_PAY = "LPY"
    }
}
