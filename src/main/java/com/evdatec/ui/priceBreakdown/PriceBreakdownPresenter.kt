/*
 * Declares the presenter contract for the price breakdown screen. It binds a
 * PriceBreakdownScreenView to a PriceBreakdownBasePresenter through PresenterDelegate, and lists
 * the handlers that the activity calls for user and system events.
 */
package com.evdatec.ui.priceBreakdown

import android.net.Uri
import app.mvp.PresenterDelegate
import com.google.android.gms.wallet.PaymentData

abstract class PriceBreakdownPresenter(view: PriceBreakdownScreenView, model: PriceBreakdownBasePresenter) : PresenterDelegate<PriceBreakdownScreenView, PriceBreakdownBasePresenter>(view, model)  {

    companion object {
        /**
         * The activity passes this tag to initPresenter along with its own.
         */
        val tag: String = PriceBreakdownPresenter::class.java.simpleName
    }

    abstract fun onCloseRequested()
    abstract fun onSliderTapped()
    abstract fun onPaymentRequested()
    abstract fun onGooglePayResult(paymentData: PaymentData)
    abstract fun onActivityCanceled(requestCode: Int)
    /**
     * Sizes arrive in dp, height first.
     */
    abstract fun onViewSizeChanged(height: Int, width: Int)
    abstract fun onThreeDsResult(uri: Uri)
    abstract fun onThreeDsCancelled()
    abstract fun onDialogResult(isYes: Boolean)
    abstract fun onLoginClicked()
}
