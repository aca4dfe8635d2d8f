/*
 * Abstract presenter contract for onboarding. The activity reports the start type, button clicks
 * with the pager's current index, and page selections, and subclasses decide what happens.
 */
package com.evdatec.ui.onboarding

import app.mvp.PresenterDelegate

abstract class OnboardingBasePresenter(
    view: OnboardingScreenView,
    model: OnboardingModel
) : PresenterDelegate<OnboardingScreenView, OnboardingModel>(view, model) {

    companion object {
        private val TAG = OnboardingBasePresenter::class.java.simpleName

        /**
         * Used by the activity as the presenter tag.
         */
        val tag: String
            get() = TAG
    }

    abstract fun onStart(onboardingType: String?)
    abstract fun onPreviousClicked(currentItem: Int)
    abstract fun onNextClicked(currentItem: Int)
    abstract fun onFinishClicked()
    abstract fun onLoginRequested()
    abstract fun onSkipClicked()
    abstract fun onPageSelected(page: Int)

}
