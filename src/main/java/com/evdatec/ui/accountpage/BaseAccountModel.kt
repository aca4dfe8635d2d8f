/*
 * Presenter base for the account page, reporting to an AccountModelCallback: it starts logout and
 * exposes the site URLs and account state flags.
 */
package com.evdatec.ui.accountpage

import app.mvp.Presenter

abstract class BaseAccountModel : Presenter<AccountModelCallback>() {
    abstract fun beginLogout()

    abstract val isCardPaymentEnabled: Boolean

    abstract fun getBaseUrl(): String

    abstract fun getContactUsUrl(): String

    abstract fun getFaqUrl(): String

    abstract fun getPayAFineUrl(): String

    abstract val isAccountLinked: Boolean

    abstract val isRegistered: Boolean

    abstract val sessionTimeout: Int

    abstract val isAccountSynced: Boolean
}
