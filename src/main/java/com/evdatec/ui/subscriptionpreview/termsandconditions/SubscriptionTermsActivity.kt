/*
 * Shows subscription terms as HTML in a web view and lets the user accept them. onCreate sets the
 * layout, toolbar and buttons, then calls presenter.loadTerms. The presenter first calls
 * openTermsPage to show the progress bar, and the model's result later comes back through
 * showTerms. showTerms hides the progress bar, loads the HTML and enables the accept button.
 * Accepting sets RESULT_OK before finishing, while the close and transparent buttons finish
 * without setting a result. createIntent supplies the location id and the already-accepted flag.
 */
package com.evdatec.ui.subscriptionpreview.termsandconditions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.setVisible
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.ui.base.BrightnessBaseActivity
import app.binding.WebPageBinding

class SubscriptionTermsActivity : BrightnessBaseActivity<BaseSubscriptionTermsPresenter>(), TermsAndConditionsView {

    /**
     * The binding is inflated on first access, which happens in onCreate's setContentView; NONE
     * skips locking, so it must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { WebPageBinding.inflate(layoutInflater) }

    override fun setupViews() {
        initPresenter(this, TAG, BaseSubscriptionTermsPresenter.tag)
    }

    override fun openTermsPage() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Accepting is possible once the terms are shown.
     */
    override fun showTerms(content: String?) {
        binding.progressBar.visibility = View.GONE
        // A null content leaves the web view as it was; the HTML is loaded with a null base URL,
        // so relative links in it have nothing to resolve against.
        content?.let { binding.webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null) }
        binding.secondaryButton.setButtonState(
            ButtonState.ButtonStateBuilder().setEnabled(content != null).setActive(content != null).build()
        )
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setCloseButtonVisibility(true)
            setOnCloseButtonClickListener { finish() }
            setToolbarTitle(getString(R.string.terms_of_service_title))
        }
    }

    private fun setupButtons() {
        val bundle = intent
        val isTermsAccepted = isTermsAccepted(bundle)
        // When the caller reports the terms as already accepted, the whole action area is hidden
        // and the screen becomes read-only.
        binding.actionButtonsContainer.setVisible(!isTermsAccepted)

        binding.transparentButton.setOnButtonClickListener { finish() }
        // Accept starts disabled and inactive; only a non-null result in showTerms turns it on.
        binding.secondaryButton.setButtonState(
            ButtonState.ButtonStateBuilder()
                .setEnabled(false)
                .setActive(false)
                .setLoading(false)
                .build()
        )
        binding.secondaryButton.setOnButtonClickListener {
            // This is the only path that sets RESULT_OK, so the caller sees any other exit as the
            // activity's default cancelled result.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun isTermsAccepted(bundle: Intent) =
        bundle.getBooleanExtra(EXTRA_IS_TERMS_ACCEPTED, false)

    /**
     * A missing extra becomes an empty location id, which is passed to the model unchanged.
     */
    private fun getLocationId(bundle: Intent) = bundle.getStringExtra(EXTRA_LOCATION_ID) ?: ""

    override fun createPresenter(): BaseSubscriptionTermsPresenter {
        val view = this

        val parkingApi = Indigo.getAppComponent().subscriptionApi()
        val locationId = getLocationId(intent)
        val appConfig = Indigo.getAppComponent().appConfigManager().getAppConfig()

        // The model gets the subscription API and the location id; the presenter wraps this
        // activity as its view.
        val model = SubscriptionTermsModel(parkingApi, locationId, appConfig)
        return SubscriptionTermsPresenter(view, model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupButtons()
        // The load comes after setupButtons so that the initial disabled state cannot overwrite
        // the enabled state that showTerms sets.
        presenter.loadTerms()
    }

    companion object {
        private val TAG = SubscriptionTermsActivity::class.java.simpleName

        private const val EXTRA_LOCATION_ID = "extra_subscription_terms_location_id"
        private const val EXTRA_IS_TERMS_ACCEPTED =
            "extra_subscription_is_terms_of_service_accepted"

        /**
         * Both extras are read back later: the location id in createPresenter and the accepted
         * flag in setupButtons.
         */
        fun createIntent(context: Context, locationId: String, isTermsAccepted: Boolean): Intent {
            val intent = Intent(context, SubscriptionTermsActivity::class.java)
            intent.putExtra(EXTRA_LOCATION_ID, locationId)
            intent.putExtra(EXTRA_IS_TERMS_ACCEPTED, isTermsAccepted)
            return intent
        }
    }
}
