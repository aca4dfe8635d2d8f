/*
 * Supplies the onboarding pages and analytics events for the presenter. loadPages picks a page
 * list from the app config by onboarding type and stores it in pages, which the presenter later
 * indexes for edge checks and skip visibility. It then passes the list and a background colour to
 * the view's showPages. So loadPages has to run before any page is selected. Each track method
 * logs one event together with the current login state.
 */
package com.evdatec.ui.onboarding

import app.account2.AccountView
import app.analytics.Analytics
import app.di.AppConfig
import com.evdatec.domain.model.location.Country
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager

class OnboardingModelImpl(
    private val analytics: Analytics,
    private val appConfigManager: AppConfigManager,
    private val accountManager: AccountView,
    private val prefStorage: PreferenceStorage
) : OnboardingModel() {

    private val appConfig: AppConfig = appConfigManager.appConfig

    /**
     * Stays empty until loadPages runs, so any earlier page index would be out of range.
     */
    override var pages: Array<OnboardingPage> = arrayOf()
        private set

    private fun isCanada() = appConfig.country == Country.CANADA

    // Background colour resource: the main onboarding in Canada gets its own one
    private fun getOnboardingBackground(type: String) = if (isCanada() && type == "ONBOARDING_MAIN") {
        2131100519
    } else {
        2131101005
    }

    override fun trackLoginPressed() {
        analytics.logEvent("onboarding_pressed_login", accountManager.isLoggedIn)
    }

    override fun trackSkipPressed() {
        analytics.logEvent("onboarding_skipped", accountManager.isLoggedIn)
    }

    override fun trackSignupPressed() {
        analytics.logEvent("onboarding_pressed_signup", accountManager.isLoggedIn)
    }

    override fun loadPages(type: String) {
        // Only the exact string "ONBOARDING_MAIN" selects mainPages. Any other type falls back to
        // otherPages, including the "" that the presenter passes for a null source.
        val allPages = when (type) {
            "ONBOARDING_MAIN" -> appConfig.mainPages
            else -> appConfig.otherPages
        }

        pages = allPages

        val background = getOnboardingBackground(type)

        view.showPages(allPages, background)
    }
}
