package com.evdatec.ui.accountpage.resetpassword.v3

import app.accountmanager.AccountManager
import com.evdatec.manager.AppConfigManager

class ResetPasswordV3PresenterImpl(
    view: ResetPasswordV3View,
    model: ResetPasswordV3Presenter,
    private val accountManager: AccountManager,
    private val configManager: AppConfigManager
) : ResetPasswordV3Presenter2(view, model) {

	// region Lifecycle
	override fun onResume2() {
		super.onResume2()
		// Reloaded on each resume, so the page restarts whenever the screen returns.
		loadResetPasswordUrl()
	}
	// endregion

	// region Data Loading
	private fun loadResetPasswordUrl() {
		// The URL is rebuilt from the account's current language code each time.
		val url = configManager.getAppConfig().getResetPasswordUrl(accountManager.getLanguageCode())
		getView2()?.loadUrl(url!!)
	}
	// endregion

	// region Event Handling
	override fun onBackClicked() {
		getView2()?.close()
	}
	// endregion

	companion object {
		// region Constants
		private val TAG = ResetPasswordV3PresenterImpl::class.java.simpleName
		// endregion

		// region Static Accessor
		fun getTag(): String = TAG
		// endregion
	}
}
