package parkyougo

import app.account2.AccountView
import app.mvp.Presenter
import reservation.api.client.ReservationsApi

/**
 * Park and go pays with the account's default card at the exit, so the gate QR code (the
 * account's own) is given only while the account holds a card.
 */
class ParkYouGoModel(
    private val accountManager: AccountView,
    private val reservationsApi: ReservationsApi,
) : Presenter<ParkYouGoPresenter>() {

    fun loadQrCode() {
        if (accountManager.getDefaultPaymentMethod() == null) {
            view.onPaymentCardMissing()
        } else {
            view.onQrCodeLoaded(accountManager.getUserInfo().qrCode)
        }
    }
}
