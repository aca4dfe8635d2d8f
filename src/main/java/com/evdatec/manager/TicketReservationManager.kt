/*
 * Keeps one mutable TicketReservationDomainModel in memory, shared through `instance`, and reads
 * or writes its card, promo code, car park and ticket number. Every accessor goes through
 * getTicketReservation(), so after a reset all later calls act on the new model.
 */
package com.evdatec.manager

import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.reservation.TicketReservationDomainModel

class TicketReservationManager : TicketManager {
    private var ticketReservation = TicketReservationDomainModel()

    companion object {
        val instance = TicketReservationManager()
    }

    override fun getTicketNumber(): String? = getTicketReservation().userEnteredTicketNumber

    override fun getCreditCard(): CreditCard? = getTicketReservation().paymentCard

    override fun getPromoCode(): String? = getTicketReservation().promoCode

    override fun getCarPark(): CarPark? = getTicketReservation().carPark

    override fun getTicketReservation() = ticketReservation

    override fun setCreditCard(creditCard: CreditCard) {
        getTicketReservation().paymentCard = creditCard
    }

    override fun setPromoCode(promoCode: String) {
        getTicketReservation().promoCode = promoCode
    }

    override fun setCarPark(carPark: CarPark) {
        getTicketReservation().carPark = carPark
    }

    override fun setTicketNumber(ticketNumber: String) {
        getTicketReservation().userEnteredTicketNumber = ticketNumber
    }

    /**
     * Only the card, ticketInfo and car park must be non-null; the ticket number and promo code
     * are not checked, and ticketInfo has no setter in this class.
     */
    override fun isReadyToSubmit(): Boolean =
        getTicketReservation().paymentCard != null && getTicketReservation().ticketInfo != null && getTicketReservation().carPark != null

    /**
     * A fresh default model replaces the old one, so a model fetched earlier keeps its old values.
     */
    override fun resetTicketReservation() {
        setTicketReservation(TicketReservationDomainModel())
    }

    fun setTicketReservation(value: TicketReservationDomainModel) {
        ticketReservation = value
    }
}
