/*
 * Handles the result of a reservation promo redemption by casting the response to
 * RedeemPromoCodeResponse. A 200 status applies the code to the reservation and shows the
 * formatted discount, and any other status shows the error resource for that status code.
 */
package com.evdatec.ui.mypurchase.promocode

import app.account2.AccountView
import com.evdatec.data.dto.api.reservation.response.RedeemPromoCodeResponse
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.manager.ReservationManager
import app.util.CurrencyUtils

class ParkingPromoCodePresenter constructor(
    view: PromoCodeScreenView,
    model: BasePromoCodePresenter2,
    accountManager: AccountView,
    private val reservationManager: ReservationManager
) : BasePromoCodePresenter(view, model, accountManager) {

    override fun showFieldError(promoCode: String, response: Any?) {
        // Any other response type throws ClassCastException here.
        val redeemPromoCodeResponse = response as RedeemPromoCodeResponse
        applyRedeemResponse(promoCode, redeemPromoCodeResponse)
    }

    fun applyRedeemResponse(promoCode: String, response: RedeemPromoCodeResponse) {
        if (response.statusCode == 200) {
            // The discount is negated before it is formatted in the parking product's currency, so
            // 5.00 off is shown as minus 5.00; without a parking product the screen closes
            // instead.
            reservationManager.applyPromoCode(promoCode, response)

            //now we can update the UI
            reservationManager.getReservation().parkingProduct?.let { product ->
                val discount = CurrencyUtils.formatCurrency(response.promoDiscount?.negate(), product.currency)

                promoCodeScreenView?.setButtonState(ButtonState.ButtonStateBuilder().setLoading(false).build())
                promoCodeScreenView?.showPromoDetails(discount, promoCode)
            } ?: promoCodeScreenView?.close()
        } else {
            promoCodeScreenView?.setButtonState(ButtonState.ButtonStateBuilder().setLoading(false).build())
            promoCodeScreenView?.showErrorCode(RedeemPromoCodeResponse.getPromoCodeErrorRes(response.statusCode))
        }
    }
}
