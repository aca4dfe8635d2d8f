package com.evdatec.ui.accountpage

import app.mvp.AccountAddCreditCardContract

/**
 * What the account page's model reports back to its presenter (AccountPresenter2).
 */
interface AccountModelCallback : AccountAddCreditCardContract {
    fun showSignOutSuccess()

    fun showProgress()

    fun showError(errorMessage: String)

    fun showErrorResource(resourceId: Int)
}
