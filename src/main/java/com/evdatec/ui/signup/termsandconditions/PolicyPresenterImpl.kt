/*
 * Turns model results into view calls: stored text is HTML-formatted and shown with the progress
 * bar hidden, while a URL is opened outside the app before showLoading finishes the activity.
 */
package com.evdatec.ui.signup.termsandconditions

import com.evdatec.core.extensions.formatHtml

class PolicyPresenterImpl(view: TermsDetailView, model: TermsAndConditionsPresenter) :
    PolicyPresenter(view, model), TermsAndConditionsView {

    override fun showTermsContent(content: String) {
        val formattedText = formatHtml(content)
        view?.hideLoading()
        view?.showTitle(formattedText)
    }

    override fun showPrivacyContent(url: String) {
        view?.showError(url)
        view?.showLoading()
    }

    override fun start() {
        model.loadTerms()
    }
}
