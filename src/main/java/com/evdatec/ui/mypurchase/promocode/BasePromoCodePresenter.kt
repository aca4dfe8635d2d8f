/*
 * Drives the promo code screen from view events and result callbacks. Typed text or a chosen
 * promotion sets the pending code, and Apply puts the button into loading and hands that code to
 * the model. Callbacks such as showMessage, hideLoading and showAvailablePromos then update the
 * view. On start it hides the keyboard, then either hands off to the model when the user is logged
 * in or resets the screen to an empty promo list. Every view call goes through the nullable
 * promoCodeScreenView, so a call is skipped while the view is null.
 */
package com.evdatec.ui.mypurchase.promocode

import app.account2.AccountView
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.account.Promotion

/**
 * Presenter for the promo code screen: shows the promotions of the account and applies an entered promo code
 */
abstract class BasePromoCodePresenter constructor(
    view: PromoCodeScreenView,
    model: BasePromoCodePresenter2,
    private val accountManager: AccountView
) : AbstractPromoCodePresenter(view, model), PromoCodeView2 {

    protected val promoCodeScreenView get() = getView2() as PromoCodeScreenView?

    private var promoCode: String? = null

    /**
     * Null until the first load; true after a load while logged in, false after any reset.
     */
    private var loginChecked: Boolean? = null

    private fun resetPromoState() {
        loginChecked = false
        promoCodeScreenView?.showEmptyState()
        promoCodeScreenView?.showConfirmation()
        promoCodeScreenView?.showPromoList(emptyList())
    }

    private fun loadPromotions() {
        if (accountManager.isLoggedIn()) {
            loginChecked = true
            promoCodeModel.onCloseClicked()
        } else {
            resetPromoState()
        }
    }

    private fun reloadPromotions() {

        // After a logged-in load, a start that finds the user logged out resets instead, setting
        // loginChecked to false.
        if (loginChecked != null && loginChecked != false && !accountManager.isLoggedIn()) {
            resetPromoState()

            return
        }

        loadPromotions()
    }

    override fun showMessage(message: String?) {
        promoCodeScreenView?.setButtonState(ButtonState.ButtonStateBuilder().setLoading(false).build())
        // Loading is always cleared, but the success text appears only for a non-null message,
        // which is how hideLoading stops the spinner without showing anything.
        message?.let { promoCodeScreenView?.showPromoSuccess(message) }
    }

    override fun showPromoCodeError(genericError: String) {
        promoCodeScreenView?.showLabel(genericError)
    }

    override fun hideLoading() {
        showMessage(null)
    }

    override fun onStart2() {
        promoCodeScreenView?.hideKeyboard()
        reloadPromotions()
    }

    override fun showDiscount(errorCode: Int) {
        promoCodeScreenView?.showError(errorCode)
    }

    override fun onClose() {
        promoCodeScreenView?.close()
    }

    override fun onApplyClicked() {
        // With no text typed and no promotion chosen the code is still null, so Apply does nothing
        // and the button never enters loading.
        promoCode?.let {
            promoCodeScreenView?.setButtonState(ButtonState.ButtonStateBuilder().setLoading(true).build())
            promoCodeModel.onPromoCodeEntered(it)
        }
    }

    override fun showAvailablePromos(promotions: MutableList<Promotion>) {
        promoCodeScreenView?.showEmptyState()

        if (accountManager.isLoggedIn()) {
            promoCodeScreenView?.showRetryButton()
        } else {
            promoCodeScreenView?.showConfirmation()
        }

        promoCodeScreenView?.showPromoList(promotions)
    }

    override fun onCodeChanged(sequence: CharSequence?) {
        // A null sequence stores the text "null" here, yet the button is disabled because
        // isNullOrEmpty is true for it.
        promoCode = sequence.toString()
        promoCodeScreenView?.setButtonState(
            ButtonState.ButtonStateBuilder().setEnabled(!sequence.isNullOrEmpty()).build()
        )
    }

    override fun onPromotionSelected(promotion: Promotion) {
        promoCodeScreenView?.showProgress()
        promoCodeScreenView?.setButtonState(ButtonState.ButtonStateBuilder().setEnabled(true).build())
        // Apply then sends this coupon code, because promoCode now holds it even though the user
        // typed nothing.
        promoCode = promotion.couponCode
    }

    override fun onInfoClicked() {
        promoCodeScreenView?.hideProgress()
    }
}
