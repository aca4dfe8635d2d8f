/*
 * Declares the promo-code presenter contract on top of PresenterDelegate, binding a result view
 * and model; subclasses supply done, cancel and submit handling.
 */
package com.evdatec.ui.activities.promocode

import app.mvp.PresenterDelegate

abstract class BasePromoCodePresenter (
    view: PromoCodeResultView,
    model: PromoCodeBasePresenter
) : PresenterDelegate<PromoCodeResultView, PromoCodeBasePresenter>(view, model) {
    abstract fun onDoneClicked()

    abstract fun onCancelClicked()

    abstract fun submitPromoCode(code: String?)

    companion object {
        val TAG = BasePromoCodePresenter::class.java.simpleName
    }
}
