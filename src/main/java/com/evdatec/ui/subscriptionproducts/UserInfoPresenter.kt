/*
 * Handles dialog clicks for one user: email shows a prompt with that user's email, close closes
 * the view and contact navigates to checkout, each only while a view is attached.
 */
package com.evdatec.ui.subscriptionproducts

import app.mvp.AccountAddCreditCardContract
import com.evdatec.domain.model.account.UserInfo

class UserInfoPresenter(
    view: SubscriptionProductsDialogView,
    model: SubscriptionProductsBasePresenter,
    private val userInfo: UserInfo
) : BaseUserInfoPresenter(view, model), AccountAddCreditCardContract {
    override fun onEmailClicked() {
        view?.showPromptMessage(userInfo.email)
    }

    override fun onCloseClicked() {
        view?.close()
    }

    override fun onContactClicked() {
        view?.navigateToCheckout()
    }
}
