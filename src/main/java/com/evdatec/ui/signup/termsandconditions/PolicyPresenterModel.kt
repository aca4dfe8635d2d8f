/*
 * Picks the stored privacy policy or terms text by page type and sends it to the view for display.
 * When the stored text is missing, the config manager's WordPress URL is sent through
 * showPrivacyContent instead, which closes the screen.
 */
package com.evdatec.ui.signup.termsandconditions

import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager

class PolicyPresenterModel(
    private val storage: PreferenceStorage,
    private val appConfigManager: AppConfigManager,
    private val pageType: PolicyPageType
) : TermsAndConditionsPresenter() {

    private fun loadPrivacyPolicy() {
        val privacyPolicy = storage.getAppConfig().getPrivacyPolicy()
        if (isMissing(privacyPolicy)) {
            loadBaseUrl()
        } else {
            // The !! cannot fail here because isMissing has already ruled out null.
            view.showTermsContent(privacyPolicy!!)
        }
    }

    private fun loadTermsAndConditions() {
        val termsAndConditions = storage.getAppConfig().getTermsAndConditions()
        if (isMissing(termsAndConditions)) {
            loadBaseUrl()
        } else {
            view.showTermsContent(termsAndConditions!!)
        }
    }

    /**
     * Example: a stored text of length 0 returns true, so loadBaseUrl runs and the URL is sent
     * instead of a blank page.
     */
    private fun isMissing(text: String?): Boolean = text == null || text.length == 0

    private fun loadBaseUrl() {
        view.showPrivacyContent(appConfigManager.getConfig().getWordPressUrl())
    }

    override fun loadTerms() {
        // Each page type reads its own stored field, and both share the same URL fallback.
        when (pageType) {
            PolicyPageType.PRIVACY_POLICY -> loadPrivacyPolicy()
            PolicyPageType.TERMS_AND_CONDITIONS -> loadTermsAndConditions()
        }
    }
}
