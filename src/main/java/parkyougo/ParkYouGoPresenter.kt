/*
 * Contract for the park-and-go presenter: three screen events come in, and each loadQrCode call
 * answers with exactly one of the last two methods.
 */
package parkyougo

import app.mvp.PresenterDelegate

abstract class ParkYouGoPresenter(view: ParkYouGoView, model: ParkYouGoModel) :
    PresenterDelegate<ParkYouGoView, ParkYouGoModel>(view, model) {
    abstract fun onScreenStarted()
    abstract fun onPrimaryButtonClicked()
    abstract fun onSecondaryButtonClicked()

    /** The model's answers. */
    abstract fun onQrCodeLoaded(qrCode: String)
    abstract fun onPaymentCardMissing()
}
