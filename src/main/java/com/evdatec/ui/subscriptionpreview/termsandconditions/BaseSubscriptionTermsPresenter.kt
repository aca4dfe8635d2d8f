/*
 * Declares the presenter type for the subscription terms screen: an abstract loadTerms step over
 * the shared view and model delegate, plus a class-name tag that the activity passes to
 * initPresenter.
 */
package com.evdatec.ui.subscriptionpreview.termsandconditions

import app.mvp.PresenterDelegate

abstract class BaseSubscriptionTermsPresenter(
    view: TermsAndConditionsView,
    model: TermsAndConditionsPresenter
) : PresenterDelegate<TermsAndConditionsView, TermsAndConditionsPresenter>(view, model) {
    abstract fun loadTerms()

    companion object {
        private val TAG = BaseSubscriptionTermsPresenter::class.java.simpleName
        val tag: String get() = TAG
    }
}
