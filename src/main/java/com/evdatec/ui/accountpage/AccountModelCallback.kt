package com.evdatec.ui.accountpage

import app.mvp.AccountAddCreditCardContract

/**
 * What the account page's model reports back to its presenter (AccountPresenter2).
 */
interface AccountModelCallback : AccountAddCreditCardContract {
    fun showSignOutSuccess()

    fun showProgress()

    fun showError(errorMessage: String)

    fun showGenericError()

    fun showErrorResource(resourceId: Int)

    fun showNoConnection()

    fun showPointsBalance()

    fun showCurrentLanguage()

    fun showVersionCode()

    fun showUnavailable()

    fun showDeleteMessage()

    fun showTermsMessage()

    fun showPrivacyMessage()
}
