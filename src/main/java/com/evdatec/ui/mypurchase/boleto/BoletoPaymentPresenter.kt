/*
 * Declares the presenter contract the boleto activity drives: loadBoleto on create, updateBoleto
 * on every edit and onSubmit on confirm, with tag exposing the name passed to initPresenter.
 */
package com.evdatec.ui.mypurchase.boleto

import app.mvp.PresenterDelegate
import com.evdatec.domain.model.account.Boleto

abstract class BoletoPaymentPresenter(
    view: BoletoPurchaseDialogView,
    model: BoletoPurchasePresenter,
) : PresenterDelegate<BoletoPurchaseDialogView, BoletoPurchasePresenter>(view, model) {

    companion object {
        private val TAG: String = BoletoPaymentPresenter::class.java.simpleName

        val tag: String
            get() = TAG
    }

    abstract fun loadBoleto()

    abstract fun onSubmit()

    abstract fun updateBoleto(boleto: Boleto)
}
