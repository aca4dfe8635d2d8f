/*
 * Declares an abstract presenter over a dialog view that uses a products presenter as its model,
 * and leaves email, close and contact clicks to subclasses.
 */
package com.evdatec.ui.subscriptionproducts

import app.mvp.PresenterDelegate

abstract class BaseUserInfoPresenter(
    view: SubscriptionProductsDialogView,
    model: SubscriptionProductsBasePresenter
) : PresenterDelegate<SubscriptionProductsDialogView, SubscriptionProductsBasePresenter>(view, model) {
    companion object {
        val tag: String = BaseUserInfoPresenter::class.java.simpleName
    }

    abstract fun onEmailClicked()
    abstract fun onCloseClicked()
    abstract fun onContactClicked()
}
