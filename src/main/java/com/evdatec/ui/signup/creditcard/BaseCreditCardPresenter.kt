/*
 * Declares the two actions a sign-up card presenter must handle, skipping the card or adding one;
 * the tag, the class's simple name, is passed to initPresenter.
 */
package com.evdatec.ui.signup.creditcard

import com.evdatec.domain.model.payment.LazAccountCardModel
import app.mvp.PresenterDelegate

abstract class BaseCreditCardPresenter(view: CreditCardFormView, model: CreditCardPresenter) :
    PresenterDelegate<CreditCardFormView, CreditCardPresenter>(view, model) {

    companion object {
        val tag = BaseCreditCardPresenter::class.java.simpleName
    }

    abstract fun skipCreditCard()

    abstract fun addCreditCard(creditCard: LazAccountCardModel)
}
