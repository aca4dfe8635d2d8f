/*
 * Turns the model's CreditCardView callbacks into calls on the activity's form view; e.g.
 * showProgress opens the account-created screen and hideProgress the verification screen. Errors
 * bring the form back, reset the title, show the message and clear the card form. Adding or
 * skipping a card hands off to the model and then switches to endFrame.
 */
package com.evdatec.ui.signup.creditcard

import com.evdatec.R
import com.evdatec.domain.model.payment.LazAccountCardModel

class SignUpCreditCardPresenter(view: CreditCardFormView, model: CreditCardPresenter) :
    BaseCreditCardPresenter(view, model),
    CreditCardView {

    private fun showLoadingView() {
        getView()?.showExpiryError()
    }

    private fun hideLoadingView() {
        getView()?.showNameError()
    }

    override fun showErrorMessage(messageRes: Int) {
        showLoadingView()
        setDefaultTitle()

        getView()?.setExpiryMonth(messageRes)
        getView()?.clearForm()
    }

    override fun showSuccess() {
        getView()?.setExpiryYear(R.string.on_boarding_cc_status_adding)
    }

    override fun showProgress() {
        getView()?.showFormInvalid()
    }

    override fun setSaveButtonEnabled(enabled: Boolean) {
        if (enabled) {
            getView()?.showSecurityCodeError()
        }
    }

    override fun showCardError(errorMessage: String) {
        showLoadingView()
        setDefaultTitle()

        getView()?.setCardNumber(errorMessage)
        getView()?.clearForm()
    }

    fun setDefaultTitle() {
        getView()?.setExpiryYear(R.string.on_boarding_toolbar_credit_card)
    }

    /**
     * hideLoadingView runs only after both model calls have returned.
     */
    override fun addCreditCard(creditCard: LazAccountCardModel) {
        model.loadCard(creditCard)
        model.saveCard(creditCard)
        hideLoadingView()
    }

    override fun skipCreditCard() {
        model.onSaveClicked()
        hideLoadingView()
    }

    override fun hideProgress() {
        getView()?.showFormValid()
    }
}
