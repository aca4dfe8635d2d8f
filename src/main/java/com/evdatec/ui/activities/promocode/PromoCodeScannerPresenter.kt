package com.evdatec.ui.activities.promocode

import app.mvp.PresenterDelegate

/**
 * Base presenter contract for promo code scanning.
 *
 * Coordinates between the form view and the model.
 */
abstract class PromoCodeScannerPresenter(
    view: PromoCodeFormView,
    model: PromoCodePresenter,
) : PresenterDelegate<PromoCodeFormView, PromoCodePresenter>(view, model) {

    /**
     * Typed and scanned codes both arrive through submitCode, so implementations cannot tell which
     * source a code came from.
     */
    companion object {
        private val TAG = PromoCodeScannerPresenter::class.java.simpleName
    }

    /**
     * Submits scanned or manually entered promo code.
     */
    abstract fun submitCode(scannedCode: String)

    /**
     * Handles close button click.
     */
    abstract fun onCloseRequested()

    /**
     * Handles message dialog dismissal.
     */
    abstract fun onDismissRequested()
}
