/*
 * Defines the presenter contract for the ticket screen, with one abstract handler for each user
 * action, lifecycle event or activity result the activity raises. The view and model are handed to
 * PresenterDelegate.
 */
package com.evdatec.ui.ticket

import app.mvp.PresenterDelegate
import com.evdatec.domain.model.account.PaymentMethod
import com.google.android.gms.wallet.PaymentData

abstract class TicketPresenter(view: TicketPaymentView, model: TicketModel) :
    PresenterDelegate<TicketPaymentView, TicketModel>(view, model) {

    abstract fun onConfirmClicked()
    /**
     * Either value may be null when the promo screen returned no data.
     */
    abstract fun onPromoCodeResult(resultFormattedPrice: String?, finalPromoCode: String?)
    abstract fun onViewCreated()
    abstract fun onCardClicked()
    abstract fun onPromoCodeClicked()
    abstract fun onTicketItemClicked()
    abstract fun onCarParkClicked()
    abstract fun onContinueClicked()
    abstract fun onPaymentMethodSelected(selected: PaymentMethod)
    abstract fun onResumeRefresh()
    abstract fun onSliderReset()
    /**
     * Called only for a Google Pay request that did not return OK.
     */
    abstract fun onActivityResultError(resultCode: Int)
    abstract fun onPromoCodeApplied(promoCode: String)
    abstract fun onTicketNumberReceived(ticketNumber: String)
    abstract fun onScanResult(paymentData: PaymentData)
    abstract fun onSliderChanged()
    abstract fun onMapResult()

    abstract fun onBackPressedAction()

    companion object {
        // Passed with the activity's own TAG to initPresenter in setupViews.
        val tag: String = TicketPresenter::class.java.simpleName
    }
}
