/*
 * Mutable holder that gathers the state of one ticket payment, from car park and typed ticket
 * number to fetched ticket info, card, promo code and payment info.
 */
package com.evdatec.domain.model.reservation

import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.carparkdata.CarPark

/**
 * Every field starts null until its step sets it.
 */
class TicketReservationDomainModel {

    var carPark: CarPark? = null
    var userEnteredTicketNumber: String? = null
    var ticketInfo: TicketInfoDomainModel? = null
    var paymentCard: CreditCard? = null
    var promoCode: String? = null
    var paymentInfo: MakePaymentTicketDomainModel? = null

}
