/*
 * Shows the password reset page in a web view instead of a native form. On each resume,
 * ResetPasswordV3PresenterImpl builds the URL from the app config and the account's language code,
 * then calls loadUrl. The toolbar back button goes to the presenter, which calls close to finish
 * the activity.
 */
package com.evdatec.ui.accountpage.resetpassword.v3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.WebViewBinding3
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.ui.base.BrightnessBaseActivity

class ResetPasswordV3Activity : BrightnessBaseActivity<ResetPasswordV3Presenter2>(), ResetPasswordV3View {
	// region Binding
	private val binding: WebViewBinding3 by lazy(LazyThreadSafetyMode.NONE) {
		WebViewBinding3.inflate(layoutInflater)
	}
	// endregion

	// region Activity Lifecycle
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		setupToolbar()
	}
	// endregion

	// region UI Setup
	private fun setupToolbar() = with(binding.toolbar) {
		setToolbarTitle(getString(R.string.sign_in_forgot_password))
		setBackButtonVisibility(true)

		setOnBackButtonClickListener { (presenter as ResetPasswordV3Presenter2).onBackClicked() }
	}
	// endregion

	// region Data Loading
	override fun loadUrl(url: String) {
		binding.webView.loadUrl(url)
	}
	// endregion

	// region MVP Implementation
	override fun setupViews() {
		initPresenter(this@ResetPasswordV3Activity, TAG, ResetPasswordV3PresenterImpl.getTag())
	}

	override fun createPresenter(): ResetPasswordV3Presenter2 {
		// The model is a new ResetPasswordV3Default; the presenter reads the URL from the two
		// managers.
		return ResetPasswordV3PresenterImpl(
			this,
			ResetPasswordV3Default(),
			Indigo.getAppComponent().accountManager,
			Indigo.getAppComponent().appConfigManager
		)
	}
	// endregion

	override fun close() {
		finish()
	}

	companion object {
		// region Constants
		private val TAG = ResetPasswordV3Activity::class.java.simpleName
		// endregion

		// region Activity Creation
		fun createIntent(context: Context): Intent =
			Intent(context, ResetPasswordV3Activity::class.java)
		// endregion
	}
}
