package com.evdatec.manager

import com.evdatec.Indigo
import com.evdatec.data.dto.api.reservation.response.RedeemPromoCodeResponse
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.reservation.Discount
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.model.reservation.ParkingLocation
import com.evdatec.model.reservation.Reservation
import org.threeten.bp.ZonedDateTime
import app.storage2.ReservationVehicle

/**
 * Holds one in-progress reservation shared through instance. Setters write into the object from
 * getReservation, and a reset swaps in a new object instead of clearing fields.
 */
class ParkingReservationManager : ReservationManager {
    private var reservation: Reservation = Reservation()
    private var modifying = false

    companion object {
        val instance = ParkingReservationManager()
    }

    override fun applyPromoCode(
        promoCode: String,
        response: RedeemPromoCodeResponse,
    ) {
        // Replaces any earlier discount, so only one promo code applies at a time.
        getReservation().discount =
            Discount(
                promoCode,
                response.promoDiscount,
                response.discountTotal,
                response.statusCode,
            )
    }

    override fun applyGPayMerchantId(merchantId: String) {
        getReservation().gPayMerchantId = merchantId
    }

    override fun selectParkingLocation(location: ParkingLocation) {
        getReservation().parkingLocation = location
    }

    override fun clearDiscount() {
        getReservation().discount = null
    }

    /**
     * Updates the parking display rate information for the current parking reservation
     *
     * @param displayRate The display rate model containing information about the parking rate, which cannot be null
     */
    override fun selectParkingProduct(displayRate: DisplayRateDomainModel) {
        getReservation().setParkingProduct(displayRate)
    }

    /**
     * Stops the modification process by setting the 'modifying' state to false
     */
    override fun stopModifying() = setModifying(false)

    /**
     * Returns true if the reservation modification process is in progress
     */
    override fun isModifying(): Boolean = modifying

    /**
     * Sets the late payment information on the car park of the current parking reservation, if any.
     *
     * @param isLatePay Whether late payment applies.
     * @param days      The number of late pay days.
     */
    override fun setLatePayInfo(
        isLatePay: Boolean,
        days: Int,
    ) {
        // If no car park is selected yet, the late pay values are dropped, so call this after
        // selectCarPark.
        getReservation().carPark?.apply {
            this.isLatePay = isLatePay
            this.latePayDays = days
        }
    }

    /**
     * Clears the selected payment method when it is a card that is no longer in [cards]
     */
    override fun removeInvalidPaymentMethod(cards: List<PaymentMethod>) {
        // Cleared only when the selected method is a credit card missing from cards. Other payment
        // method types and a null selection stay as they are.
        if (isCardInList(cards, getReservation().parkingPaymentMethod)) {
            getReservation().parkingPaymentMethod = null
        }
    }

    /**
     * Updates the parking type for the current parking reservation
     * @param type The ReservationType to set for the parking reservation, which cannot be null
     */
    override fun selectParkingType(type: ReservationType) {
        getReservation().parkingType = type
    }

    /**
     * Updates the parking vehicle list for the current parking reservation,
     * keeping only the reservation's vehicles that are also in the account list
     * @param accountVehicles The account's vehicles, which cannot be null
     */
    override fun updateVehicles(accountVehicles: List<ReservationVehicle>) {
        // Filters the vehicles already on the reservation against the account list. Account
        // vehicles not already on the reservation are not added, and a null reservation list gives
        // an empty one.
        getReservation().setParkingVehicleList(
            retainMatchingVehicles(accountVehicles, getReservation().parkingVehicles))
    }

    override fun setAllowedTypes(s: String?) {
        // Example: "PNW|EVT|XYZ" gives PARK_NOW, plus EVENT only when event parking is enabled.
        // Unknown codes are dropped and null gives an empty list.
        getReservation().allowedReservationTypes = parseReservationTypes(s)
    }

    /**
     * Sets a single vehicle for the current reservation.
     */
    override fun setSingleVehicle(vehicle: ReservationVehicle) {
        getReservation().setParkingVehicleList(mutableListOf(vehicle))
    }

    override fun getReservation() = reservation

    /**
     * Updates the payment card used for the current parking reservation
     * @param creditCard The CreditCard instance representing the card to be used for payment, which cannot be null
     */
    override fun selectPaymentCard(creditCard: CreditCard) {
        getReservation().parkingPaymentMethod = creditCard
    }

    /**
     * Updates the parking times for the current parking reservation
     * @param from The start time for the parking reservation, which cannot be null
     * @param to   The end time for the parking reservation, which cannot be null
     */
    override fun selectParkingTimes(
        from: ZonedDateTime,
        to: ZonedDateTime,
    ) {
        getReservation().setParkingTimes(from, to)
    }

    /**
     * Starts the modification process by setting the 'modifying' state to true
     */
    override fun startModifying() = setModifying(true)

    /**
     * Updates the selected car park for the current parking reservation
     * @param carPark The CarPark instance representing the car park selected for the reservation, which cannot be null
     */
    override fun selectCarPark(carPark: CarPark) {
        getReservation().carPark = carPark
    }

    /**
     * Only the reservation is replaced; the modifying flag keeps its value.
     */
    override fun resetReservation() {
        setReservation(Reservation())
    }

    fun setModifying(value: Boolean) {
        modifying = value
    }

    fun setReservation(value: Reservation) {
        reservation = value
    }

    private fun parseReservationTypes(s: String?): List<ReservationType> {
        val list = ArrayList<ReservationType>()
        if (s != null) {
            // Codes must match exactly and are case-sensitive, so surrounding spaces make a code
            // unknown. Repeated codes are added again.
            for (str in s.split("|")) {
                when (str) {
                    "PNW" -> {
                        list.add(ReservationType.PARK_NOW)
                    }
                    "RAD" -> {
                        list.add(ReservationType.BOOK_IN_ADVANCE)
                    }
                    "PYG" -> {
                        list.add(ReservationType.PARK_YOU_GO)
                    }
                    "MNY" -> {
                        list.add(ReservationType.SEASON_TICKET)
                    }
                    "PPC" -> {
                        list.add(ReservationType.PREPAID_CARD)
                    }
                    "LPY" -> {
                        list.add(ReservationType.LATE_PAY)
                    }

                    "EVT" -> {
                        // The config is read at parse time, so enabling event parking later does
                        // not change a list that was already parsed.
                        if (Indigo
                                .appComponent
                                .configManager()
                                .config
                                .isEventParkingEnabled()
                        ) {
                            list.add(ReservationType.EVENT)
                        }
                    }
                }
            }
        }
        return list
    }

    private fun retainMatchingVehicles(
        accountVehicles: List<ReservationVehicle>,
        reservationVehicles: List<ReservationVehicle>?,
    ): List<ReservationVehicle> {
        if (reservationVehicles != null) {
            val list = ArrayList<ReservationVehicle>()
            reservationVehicles.forEach { vehicle ->
                if (accountVehicles.contains(vehicle)) {
                    list.add(vehicle)
                }
            }
            return list
        }
        return emptyList()
    }

    /**
     * Returns true when [paymentMethod] is a credit card whose id is not found in [cards]
     */
    private fun isCardInList(
        cards: List<PaymentMethod>,
        paymentMethod: PaymentMethod?,
    ): Boolean =
        if (paymentMethod is CreditCard) {
            // Cards are matched by cardId, not by object identity.
            val cardExistsInList =
                cards.any { it is CreditCard && it.cardId == paymentMethod.cardId }
            !cardExistsInList
        } else {
            false
        }
}
