/*
 * Base presenter tying TermsDetailView to a TermsAndConditionsPresenter model; start begins
 * loading, and getTag supplies the class name that the activity passes to initPresenter.
 */
package com.evdatec.ui.signup.termsandconditions

import app.mvp.PresenterDelegate

abstract class PolicyPresenter(view: TermsDetailView, model: TermsAndConditionsPresenter) :
    PresenterDelegate<TermsDetailView, TermsAndConditionsPresenter>(view,
        model) {

    companion object {
        private val TAG = PolicyPresenter::class.java.simpleName

        @JvmStatic
        fun getTag() = TAG
    }

    abstract fun start()
}
