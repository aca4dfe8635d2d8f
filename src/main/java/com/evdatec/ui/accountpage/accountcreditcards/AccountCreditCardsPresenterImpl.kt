/*
 * Reads cards from the model for display and starts model operations with progress shown. Each
 * outcome hides the progress and then either redraws from the model's current cards or shows an
 * error. Every view call is null-safe, so callbacks that arrive without an attached view are
 * skipped.
 */
package com.evdatec.ui.accountpage.accountcreditcards

import com.evdatec.domain.model.account.CreditCard

class AccountCreditCardsPresenterImpl(view: AccountCreditCardsView, model: AccountCreditCardsModel
) : AccountCreditCardsPresenter(view, model) {

    companion object {
        private val TAG = AccountCreditCardsPresenterImpl::class.java.simpleName
        fun getTag(): String {
            return TAG
        }
    }

    override fun loadCreditCards() {
        val creditCards = model.creditCards
        view?.showCreditCards(creditCards)
    }

    override fun onAddCardClicked() {
        view?.navigateToAddCard()
    }

    override fun onCardDeleted(creditCard: CreditCard) {
        // Progress stays visible until onCardDeleteSuccess, onErrorResId or onErrorMessage hides
        // it.
        view?.showProgress()
        model.deactivateCard(creditCard)
    }

    override fun onCardDeleteSuccess() {
        view?.apply {
            hideProgress()
            // Reads model.creditCards again rather than editing the old list, so the screen shows
            // the account as the model now holds it.
            showCreditCards(model.creditCards)
        }
    }

    override fun onBackClicked() {
        view?.goBack()
    }

    override fun onErrorResId(resId: Int) {
        view?.apply {
            hideProgress()
            showErrorResId(resId)
        }
    }

    override fun onErrorMessage(message: String) {
        view?.apply {
            hideProgress()
            showError(message)
        }
    }

    override fun onCardSetDefault(creditCard: CreditCard) {
        view?.showProgress()
        model.setDefaultCard(creditCard)
    }

    override fun onDefaultCardSetSuccess() {
        view?.apply {
            hideProgress()
            showCreditCards(model.creditCards)
        }
    }
}
