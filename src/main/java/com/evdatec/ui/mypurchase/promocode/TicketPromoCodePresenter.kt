/*
 * Handles the result of a ticket promo redemption by casting the response to
 * TicketInfoDomainModel; the view then shows the promo details with the code and no discount text.
 */
package com.evdatec.ui.mypurchase.promocode

import app.account2.AccountView
import com.evdatec.domain.model.reservation.TicketInfoDomainModel

class TicketPromoCodePresenter constructor(
    view: PromoCodeScreenView,
    model: BasePromoCodePresenter2,
    accountManager: AccountView
) : BasePromoCodePresenter(view, model, accountManager) {

    fun showTicketPromoApplied(promoCode: String, response: TicketInfoDomainModel) {
        promoCodeScreenView?.showPromoDetails(null, promoCode)
    }

    override fun showFieldError(promoCode: String, response: Any?) {
        // Any other response type throws ClassCastException here.
        val ticketInfo = response as TicketInfoDomainModel
        showTicketPromoApplied(promoCode, ticketInfo)
    }
}
