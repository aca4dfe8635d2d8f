/*
 * Shows a privacy policy or terms page chosen by an intent extra. onCreate resolves the page type,
 * builds the presenter from stored config and that type, sets up the toolbar and calls start. The
 * presenter then either loads formatted HTML into the web view and hides the progress bar, or
 * opens a URL outside the app and finishes the activity.
 */
package com.evdatec.ui.signup.termsandconditions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import app.binding.WebViewBinding
import app.util.AndroidUtils
import com.evdatec.Indigo
import com.evdatec.ui.base.BrightnessBaseActivity

class PolicyActivity : BrightnessBaseActivity<PolicyPresenter>(), TermsDetailView {

    /**
     * Inflated on first access; LazyThreadSafetyMode.NONE assumes that only the main thread
     * touches it.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) { WebViewBinding.inflate(layoutInflater) }

    private var pageType = PolicyPageType.PRIVACY_POLICY

    companion object Launcher {

        private val TAG = PolicyActivity::class.java.simpleName

        /**
         * The extra key must match the one read in resolvePageType, or the page falls back to the
         * privacy policy.
         */
        fun createIntent(context: Context, pageType: PolicyPageType): Intent {
            val intent = Intent(context, PolicyActivity::class.java)
            intent.putExtra("extra_page_type", pageType)
            return intent
        }
    }

    private fun resolvePageType(intent: Intent?): PolicyPageType {
        val pageType = intent?.let {
            // The typed getter is only available from API 33 on
            if (Build.VERSION.SDK_INT < 33) {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("extra_page_type") as? PolicyPageType
            } else {
                it.getSerializableExtra("extra_page_type", PolicyPageType::class.java)
            }
        }
        // A null intent, a missing extra or a value of another type all fall back to the privacy
        // policy.
        return pageType ?: PolicyPageType.PRIVACY_POLICY
    }

    private fun setupToolbar() {
        with(viewBinding.toolbar) {
            setCloseButtonVisibility(true)
            setOnCloseButtonClickListener { finish() }
            setToolbarTitle(getString(pageType.getTitleResId()))
        }
    }

    override fun showTitle(content: String) {
        with(viewBinding.webView) {
            this.loadDataWithBaseURL(null, content, "text/html;", "utf-8", null)
        }
    }

    override fun setupViews() {
        initPresenter(this, TAG, PolicyPresenter.getTag())
    }

    /**
     * Closes the screen rather than showing a spinner; the presenter calls it right after a URL
     * has been opened.
     */
    override fun showLoading() {
        finish()
    }

    override fun hideLoading() {
        viewBinding.progressBar.visibility = View.GONE
    }

    override fun createPresenter(): PolicyPresenter =
        PolicyPresenterImpl(
            this,
            PolicyPresenterModel(
                Indigo.getAppComponent().getPreferenceStorage(),
                Indigo.getAppComponent().getAppConfigManager(),
                pageType
            )
        )

    override fun onCreate(bundle: Bundle?) {
        // Resolved before the base onCreate so that createPresenter, which passes pageType to the
        // model, does not get the default value.
        pageType = resolvePageType(intent)
        super.onCreate(bundle)
        setContentView(viewBinding.root)
        setupToolbar()

        presenter.start()
    }

    /**
     * Opens the URL outside the app instead of showing an error message.
     */
    override fun showError(url: String) {
        try {
            AndroidUtils.openUrl(this, url)
        } catch (e: ActivityNotFoundException) {
            // No app can open the URL; ignore
        }
    }
}
