/*
 * Abstract presenter that binds AccountAddCreditCardView and AccountAddCreditCardModel to
 * PresenterDelegate. It declares the save entry point and the three callbacks the activity invokes
 * when its dialogs or snackbar end. The activity passes TAG to initPresenter.
 */
package com.evdatec.ui.accountpage.accountaddcreditcard

import com.evdatec.domain.model.payment.LazAccountCardModel
import app.mvp.PresenterDelegate

abstract class AccountAddCreditCardPresenter(
    view: AccountAddCreditCardView,
    model: AccountAddCreditCardModel
) : PresenterDelegate<AccountAddCreditCardView, AccountAddCreditCardModel>(view, model) {
    companion object {
        val TAG: String = AccountAddCreditCardPresenter::class.java.simpleName
    }

    abstract fun saveCreditCard(creditCard: LazAccountCardModel)

    abstract fun onDialogDismissed()

    abstract fun onDiscardConfirmed()

    abstract fun onSnackbarDismissed()

}
