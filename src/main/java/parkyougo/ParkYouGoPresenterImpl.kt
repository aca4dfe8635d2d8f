package parkyougo

class ParkYouGoPresenterImpl(view: ParkYouGoView, model: ParkYouGoModel) : ParkYouGoPresenter(view, model) {

    override fun onScreenStarted() {
        view?.showLoading()
        model.loadQrCode()
    }

    /** The add-card button of the no-card state. */
    override fun onPrimaryButtonClicked() {
        view?.openAddCreditCard()
    }

    override fun onSecondaryButtonClicked() {
        view?.goBack()
    }

    override fun onQrCodeLoaded(qrCode: String) {
        view?.hideLoading()
        // An account without a QR code has nothing to show at the gate.
        if (qrCode.isBlank()) view?.showErrorState() else view?.showQrCode(qrCode)
    }

    override fun onPaymentCardMissing() {
        view?.hideLoading()
        view?.showErrorState()
    }
}
