/*
 * Declares what the credit-card screen's presenter must handle: user actions from the activity,
 * plus the success and error outcomes of card changes. It builds on PresenterDelegate, which holds
 * the view and model.
 */
package com.evdatec.ui.accountpage.accountcreditcards

import app.mvp.PresenterDelegate
import com.evdatec.domain.model.account.CreditCard

abstract class AccountCreditCardsPresenter(
        view: AccountCreditCardsView,
        model: AccountCreditCardsModel
) : PresenterDelegate<AccountCreditCardsView, AccountCreditCardsModel>(view, model) {
    abstract fun loadCreditCards()
    abstract fun onAddCardClicked()
    abstract fun onCardDeleted(creditCard: CreditCard)
    abstract fun onCardDeleteSuccess()
    abstract fun onErrorResId(resId:Int)
    abstract fun onErrorMessage(message: String)
    abstract fun onCardSetDefault(creditCard: CreditCard)
    abstract fun onDefaultCardSetSuccess()
    abstract fun onBackClicked()
}
