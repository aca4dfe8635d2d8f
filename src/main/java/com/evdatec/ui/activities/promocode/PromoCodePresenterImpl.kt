/*
 * Done and cancel both close the result view, while submitting shows details for a null or empty
 * code and otherwise a message built from the code.
 */
package com.evdatec.ui.activities.promocode

import app.mvp.AccountAddCreditCardContract

class PromoCodePresenterImpl (
    view: PromoCodeResultView,
    model: PromoCodeBasePresenter
) : BasePromoCodePresenter(view, model), AccountAddCreditCardContract {
    override fun onDoneClicked() {
        with(view) {
            (this as PromoCodeResultView?)?.close()
        }
    }

    override fun onCancelClicked() {
        with(view) {
            (this as PromoCodeResultView?)?.close()
        }
    }

    override fun submitPromoCode(code: String?) {
        if (code == null || code.isEmpty()) {
            with(view) {
                (this as PromoCodeResultView?)?.showResultDetails()
            }
        } else {
            // The template puts a literal dollar sign before the interpolated code, so "SAVE10"
            // becomes "$SAVE10"; a blank but non-empty code such as " " also lands here.
            with(view) {
                (this as PromoCodeResultView?)?.showResultMessage("$$code")
            }
        }
    }
}
