/*
 * Drives the promo-code form. Submitting hides the submit button, shows the keyboard and starts
 * redemption in a coroutine on the main dispatcher; the model's callbacks then come back here to
 * clear the input and show an error code, a hint or the success text. Closing restores the submit
 * button and dismissing hides the keyboard.
 */
package com.evdatec.ui.activities.promocode

import com.evdatec.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RedeemPromoCodePresenter(view: PromoCodeFormView, model: PromoCodePresenter) : PromoCodeScannerPresenter(view, model), PromoCodeView2 {
    /**
     * Clears the input and shows the invalid-code string; hideLoading does the same with the
     * failed string.
     */
    override fun showLoading() {
        (view as PromoCodeFormView?)?.apply {
            clearInput()
            showErrorCode(R.string.indigo_promo_code_dialog_redeem_invalid)
        }
    }

    override fun hideLoading() {
        (view as PromoCodeFormView?)?.apply {
            clearInput()
            showErrorCode(R.string.indigo_promo_code_dialog_redeem_failed)
        }
    }

    override fun showError(error: String) {
        (view as PromoCodeFormView?)?.apply {
            clearInput()
            showCodeHint(error)
        }
    }

    override fun submitCode(promoCode: String) {
        (view as PromoCodeFormView?)?.apply {
            hideSubmitButton()
            showKeyboard()
        }
        CoroutineScope(Dispatchers.Main).launch {
            (model as PromoCodePresenter).addPromoCode(promoCode)
        }
    }

    override fun onCloseRequested() {
        (view as PromoCodeFormView?)?.showSubmitButton()
    }

    override fun onDismissRequested() {
        (view as PromoCodeFormView?)?.hideKeyboard()
    }

    /**
     * The success text, which may be null, goes to showInvalidCode before the terms are shown.
     */
    override fun onAddPromoCodeSuccess(message: String?) {
        (view as PromoCodeFormView?)?.showInvalidCode(message)
        (view as PromoCodeFormView?)?.showTerms()
    }
}
