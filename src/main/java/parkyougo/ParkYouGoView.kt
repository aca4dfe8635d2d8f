package parkyougo

import app.mvp.ViewCallbacks

/**
 * The park-and-go dialog as its presenter drives it: the account's QR code, the no-card state and
 * the way to add a card.
 */
interface ParkYouGoView : ViewCallbacks {
    fun showQrCode(qrCodeContent: String)
    fun showEnabledState()
    fun showErrorState()
    fun showLoading()
    fun hideLoading()
    fun openAddCreditCard()
}
