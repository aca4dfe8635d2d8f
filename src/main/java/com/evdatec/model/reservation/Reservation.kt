/*
 * Holds a mutable reservation draft that gathers location, product, rate, times, vehicles,
 * discount and extra services, and derives the price and requirement flags from them. Some setters
 * clear other state. A new location drops the product, rate, step and discount, and also the time
 * for season tickets. New times drop the product except on waiting lists. A new product drops the
 * discount and may empty the vehicle list. So a product picked before its location or times is
 * lost. Companion functions turn product vehicle limits into counts where -1 means no limit.
 */
package com.evdatec.model.reservation

import org.threeten.bp.ZonedDateTime
import app.storage2.ReservationVehicle
import app.util.DateUtils
import com.evdatec.data.dto.api.reservation.response.ParkingFeeItemResponse
import com.evdatec.data.dto.api.reservation.response.TimeIncrementResponse
import com.evdatec.domain.model.account.Boleto
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.reservation.Discount
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.domain.model.reservation.LocationDataBindDomainModel
import com.evdatec.domain.model.reservation.ParkingProduct
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.domain.model.waitinglist.SerializableWaitingList
import java.math.BigDecimal

/**
 * Container for all related method for reservation.
 *
 */
class Reservation {
    var allowedReservationTypes: List<ReservationType> = ArrayList()
    var autoRenewEnabled = false
    var browserHeight = 0
    var browserWidth = 0
    var carPark: CarPark? = null
    var isMostPopularRateExist = false
    /**
     * Everything priced for the old location is cleared. Parking time survives unless the type is
     * SEASON_TICKET, so the type should be set before the location for that rule to apply.
     */
    var parkingLocation: ParkingLocation? = null
        set(value) {
            field = value
            parkingProduct = null
            parkingRate = null
            parkNowStep = null
            discount = null
            if (this.isTypeSeasonTicket)
                parkingTime = null
        }
    var parkingPaymentMethod: PaymentMethod? = null
    var parkNowStep: TimeIncrementResponse? = null
    var parkingProduct: ParkingProduct? = null
    var waitingList: SerializableWaitingList? = null
    var parkingTime: ParkingTime? = null
    var parkingRate: DisplayRateDomainModel? = null
    var discount: Discount? = null
    var parkingType: ReservationType? = null
    var inboundFlightNumber: String? = null
    var outboundFlightNumber: String? = null
    var startedWithProductId: String? = null
    var parkingVehicles: List<ReservationVehicle> = ArrayList()
    var gPayMerchantId = ""
    var boletoInfo: Boleto? = null
    /**
     * The list itself is fixed and only its contents change through the add, remove and clear
     * methods. Duplicates are allowed, and each copy counts toward the fee sum.
     */
    val selectedAdditionalServiceList: ArrayList<ParkingFeeItemResponse> = ArrayList()
    var guestLocationData: LocationDataBindDomainModel? = null
    var guestEmailAddress: String? = null

    constructor()

    constructor(type: ReservationType?) {
        parkingType = type
    }

    /**
     * Compares the new rate's vehicle limits against the vehicles already chosen. If they no
     * longer fit, the whole list is emptied rather than trimmed.
     */
    private fun onParkingProductChanged(displayRateDomainModel: DisplayRateDomainModel) {
        if (tooManyVehiclesSelected(
                displayRateDomainModel.isMultipleVehicle,
                displayRateDomainModel.numberOfVehicles
            )
        ) {
            resetVehicleList()
        }
    }

    /**
     * A discount total replaces the product amount outright. With neither a discount nor a product
     * this is null, which makes getTotalPrice null as well.
     */
    private val parkingProductPrice: BigDecimal?
        get() = discount?.discountTotal ?: parkingProduct?.amount

    private val selectedAdditionalServicesPrice: BigDecimal
        get() {
            var fees = BigDecimal.valueOf(0L)
            for (item in selectedAdditionalServiceList) {
                // Each value is turned into text and then parsed, so values 2.5 and 1.25 sum to
                // 3.75. Text that is not a number throws NumberFormatException.
                fees = fees.add(BigDecimal(item.value.toString()))
            }
            return fees
        }


    private fun resetVehicleList() {
        setParkingVehicleList(ArrayList())
    }

    /**
     * Use this function to set parking products
     * @param chosenProduct - Product model
     */
    fun setParkingProduct(chosenProduct: DisplayRateDomainModel) {
        // Reads the limits from the incoming rate, not from the stored product, so the vehicle
        // check does not depend on parkingProduct being replaced first.
        onParkingProductChanged(chosenProduct)
        // Cleared because a leftover discount would keep overriding the new product's amount in
        // parkingProductPrice.
        discount = null
        val product = ParkingProduct()
        product.locationId = chosenProduct.locationId
        product.locationName = chosenProduct.locationName
        product.rateId = chosenProduct.rateId
        product.amount = chosenProduct.amount
        product.currencySymbol = chosenProduct.currencySymbol
        // Each ISO string is parsed only when present. A missing string leaves the matching date
        // null instead of passing it to the parser.
        if (chosenProduct.actualFromDateISO == null) {
            product.actualFromDate = null
        } else {
            product.actualFromDate =
                DateUtils.parseIsoDateTime(chosenProduct.actualFromDateISO!!)
        }
        if (chosenProduct.actualToDateISO == null) {
            product.actualToDate = null
        } else {
            product.actualToDate =
                DateUtils.parseIsoDateTime(chosenProduct.actualToDateISO!!)
        }
        if (chosenProduct.fromDateISO == null) {
            product.fromDate = null
        } else {
            product.fromDate =
                DateUtils.parseIsoDateTime(chosenProduct.fromDateISO!!)
        }
        if (chosenProduct.toDateISO == null) {
            product.toDate = null
        } else {
            product.toDate =
                DateUtils.parseIsoDateTime(chosenProduct.toDateISO!!)
        }
        product.rateName = chosenProduct.rateName
        product.eventId = chosenProduct.eventId
        product.eventName = chosenProduct.eventName
        product.isMultipleVehicleAllowed = chosenProduct.isMultipleVehicle
        product.numberOfVehicles = chosenProduct.numberOfVehicles
        product.currency = chosenProduct.currency
        product.rateTable = chosenProduct.rateTable
        // The auto-renew prompt is set only when a reservation type is known. Without one, the
        // product keeps whatever default ParkingProduct gives it.
        this.parkingType?.let {
            product.setPromptAutoRenew(
                chosenProduct.promptAutoRenew,
                it
            )
        }
        product.productType = chosenProduct.productType
        parkingProduct = product
        // The raw rate model is kept alongside the built product because the flight-number checks
        // read its locationData.
        parkingRate = chosenProduct
    }

    private fun tooManyVehiclesSelected(
        multipleVehicle: Boolean,
        numberOfVehicles: Int
    ): Boolean {
        // && binds tighter than ||. A single-vehicle rate with 2 vehicles gives true, and a limit
        // of 3 with 4 vehicles gives true. A limit of 0 means no cap, so only the first clause can
        // trigger.
        return !multipleVehicle && parkingVehicles.size > 1 ||
                numberOfVehicles != 0 && numberOfVehicles < parkingVehicles.size
    }

    fun setInboundFlightInfo(flightNumber: String?) {
        inboundFlightNumber = flightNumber
    }

    fun setOutboundFlightInfo(flightNumber: String?) {
        outboundFlightNumber = flightNumber
    }

    /**
     * Use this function to set parking time from and to; the parking product is cleared
     * unless the reservation type is SEASON_TICKET_WAITING_LIST
     * @param from start date - ZonedDateTime
     * @param to end date - ZonedDateTime
     */
    fun setParkingTimes(from: ZonedDateTime?, to: ZonedDateTime?) {
        // The product is dropped because it was chosen for earlier times. Waiting-list
        // reservations keep theirs so the product and the new times stay together.
        parkingTime = ParkingTime(from, to)
        if (!this.isTypeWaitingListTicket) {
            parkingProduct = null
        }
    }

    fun setParkingVehicleList(vehicles: List<ReservationVehicle>) {
        parkingVehicles = vehicles
    }

    fun hasProduct(): Boolean {
        return parkingProduct != null
    }

    val isTypeWaitingListTicket: Boolean
        get() = parkingType == ReservationType.SEASON_TICKET_WAITING_LIST

    val isTypeSeasonTicket: Boolean
        get() = parkingType == ReservationType.SEASON_TICKET

    val isTypeEventTicket: Boolean
        get() = parkingType == ReservationType.EVENT

    /**
     * Null when there is no product and no discount, even if services are selected. For example, a
     * 10.00 product with 2.50 of services gives 12.50, and an 8.00 discount total gives 10.50.
     */
    fun getTotalPrice(): BigDecimal? {
        val parkingProductPrice:BigDecimal? = parkingProductPrice
        return parkingProductPrice?.add(selectedAdditionalServicesPrice)
    }

    fun clearSelectedAdditionalServiceList() {
        selectedAdditionalServiceList.clear()
    }

    fun addAdditionalService(item: ParkingFeeItemResponse) {
        selectedAdditionalServiceList.add(item)
    }

    fun removeAdditionalService(item: ParkingFeeItemResponse) {
        // Removes only the first element equal to the item, so one duplicate is left if two were
        // added.
        selectedAdditionalServiceList.remove(item)
    }

    val isMultipleVehicleAllowedForProduct: Boolean
        get() = parkingProduct?.isMultipleVehicleAllowed ?: false

    fun nrOfVehiclesForProduct(): Int {
        val parkingProduct = parkingProduct
        // Falls back to 1 when no product is chosen. A product value of 0 is returned as is and is
        // not turned into -1 here.
        return if (parkingProduct == null) 1 else parkingProduct.numberOfVehicles
    }

    /**
     * Used for Ingenico 3DS
     */
    fun setIngenico3DSFieldValues(browserHeight: Int, browserWidth: Int) {
        this.browserHeight = browserHeight
        this.browserWidth = browserWidth
    }

    val isInboundFlightNumberRequired: Boolean
        get() = parkingRate?.locationData?.isInboundFlight == true && this.parkingType?.let {
            containsInFlightRequiredReservationTypes(
                it
            )
        } == true

    val isOutboundFlightNumberRequired: Boolean
        get() = parkingRate?.locationData?.isOutboundFlight == true && this.parkingType?.let {
            containsInFlightRequiredReservationTypes(
                it
            )
        } == true

    val isPixPurchaseAllowed: Boolean
        get() = this.parkingType?.let { containsInPixPurchaseRequiredReservationTypes(it) } ?: false

    fun updateStartedWithProductId(id: String?) {
        startedWithProductId = id
    }

    companion object {
        /** This methods return boolean if reservationType are in required type
         * @param reservationType - ReservationType
         * @return return boolean value is reservation type in required type
         */
        private fun containsInFlightRequiredReservationTypes(reservationType: ReservationType?): Boolean {
            // Unlike the Pix set, this includes SEASON_TICKET, so season tickets can require
            // flight numbers but never allow Pix.
            val allowedTypes = setOf(
                ReservationType.PARK_NOW,
                ReservationType.BOOK_IN_ADVANCE,
                ReservationType.EVENT,
                ReservationType.SEASON_TICKET
            )
            return reservationType in allowedTypes
        }

        /** This methods return boolean if reservationType are in Pix Purchase Required types
         * @param reservationType - ReservationType
         * @return return boolean value is reservation type in required type
         */
        private fun containsInPixPurchaseRequiredReservationTypes(reservationType: ReservationType?): Boolean {
            val allowedTypes = setOf(
                ReservationType.PARK_NOW,
                ReservationType.BOOK_IN_ADVANCE,
                ReservationType.EVENT
            )
            return reservationType in allowedTypes
        }

        fun getNrOfVehiclesAllowed(
            isMultipleVehicleAllowedForProduct: Boolean,
            nrOfVehiclesAllowed: Int
        ): Int {
            // A single-vehicle product always gives 1 whatever count is passed. A multi-vehicle
            // product with 0 gives -1 (no limit), and with 4 gives 4.
            return if (isMultipleVehicleAllowedForProduct) getNumberOfVehiclesAllowedForProduct(
                nrOfVehiclesAllowed
            ) else 1
        }

        // 0 means no limit, reported as -1
        private fun getNumberOfVehiclesAllowedForProduct(nrOfVehiclesProduct: Int): Int {
            var allowedVehicles = nrOfVehiclesProduct
            // 0 is the product's way of saying no limit, and it is reported as -1 so callers can
            // tell it apart from a real count.
            if (allowedVehicles == 0) {
                allowedVehicles = -1
            }
            return allowedVehicles
        }
    }
}
