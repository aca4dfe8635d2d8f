/*
 * Abstract onboarding presenter: it exposes a page array, loads pages by a type string, and has
 * hooks for login, skip and signup presses.
 */
package com.evdatec.ui.onboarding

import app.mvp.Presenter

abstract class OnboardingModel : Presenter<OnboardingView>() {
    abstract val pages: Array<OnboardingPage>

    abstract fun trackLoginPressed()

    abstract fun trackSkipPressed()

    abstract fun trackSignupPressed()

    abstract fun loadPages(type: String)
}
