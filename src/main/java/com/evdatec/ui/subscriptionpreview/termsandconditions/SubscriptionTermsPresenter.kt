/*
 * Drives the loading order: loadTerms puts the view into its progress state before asking the
 * model for content, and showTerms passes the model's result to the view; a null view skips only
 * the view calls.
 */
package com.evdatec.ui.subscriptionpreview.termsandconditions

import app.mvp.AccountAddCreditCardContract

class SubscriptionTermsPresenter(
    view: TermsAndConditionsView,
    model: TermsAndConditionsPresenter
) : BaseSubscriptionTermsPresenter(view, model), AccountAddCreditCardContract {
    override fun loadTerms() {
        (view as TermsAndConditionsView?)?.openTermsPage()
        model.loadTermsContent()
    }

    fun showTerms(content: String?) {
        (view as TermsAndConditionsView?)?.showTerms(content)
    }
}
