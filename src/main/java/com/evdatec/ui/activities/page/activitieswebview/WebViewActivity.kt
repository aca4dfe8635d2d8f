/*
 * Activity that shows either a parking pass web page or a reservation receipt in a WebView, and
 * picks which from its launch intent. onCreate sets up the toolbar and the WebView, then hands the
 * intent's pass link or reservation id to the presenter. The presenter calls back into loadUrl,
 * showHtml, setLoading and the error methods. Every error dialog finishes the activity. Screen
 * brightness is boosted while the activity is started and restored when it stops.
 */
package com.evdatec.ui.activities.page.activitieswebview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebViewBinding4
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.ui.base.BrightnessBaseActivity

class WebViewActivity : BrightnessBaseActivity<WebViewPresenter>(), ActivitiesWebView {

    /**
     * NONE is enough because the binding is first touched on the main thread in onCreate.
     */
    private val binding: WebViewBinding4 by lazy(LazyThreadSafetyMode.NONE) {
        WebViewBinding4.inflate(layoutInflater)
    }
    /**
     * Last URL passed to loadUrl; onPageFinished reveals the WebView only for this URL.
     */
    private var pageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupWebView()
        // Runs after setupWebView so any load the presenter starts uses the JavaScript setting and
        // the custom client.
        handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        boostBrightness()
    }

    override fun onStop() {
        restoreBrightness()
        super.onStop()
    }

    override fun setupViews() {
        initPresenter(this, TAG, WebViewPresenter.TAG)
    }

    override fun createPresenter(): WebViewPresenter = ReservationWebPresenter(
        this,
        ActivitiesWebViewPresenterImpl(), Indigo.appComponent.accountManager()
    )

    private fun handleIntent(intent: Intent) {
        // The !! throws if the intent carries no extras at all; both factory methods always add
        // one.
        val passLink = intent.extras!!.getString(INTENT_PARKING_PASS_LINK_KEY)
        val reservationId = intent.extras!!.getString(INTENT_RESERVATION_ID_KEY)
        // A non-empty pass link wins over a reservation id, and if both are missing or empty a
        // dialog is shown and its callback closes the activity.
        if (!passLink.isNullOrEmpty()) {
            presenter.openParkingPassLink(passLink)
        } else if (!reservationId.isNullOrEmpty()) {
            presenter.loadReservationReceipt(reservationId)
        } else {
            showMessageResDialog(R.string.no_data_error) {
                finish()
            }
        }
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setToolbarTitle(getString(R.string.receipt))
            setBackButtonVisibility(true)
            setOnBackButtonClickListener { finish() }
            // The toolbar is configured but then hidden, so its back button is not shown.
            visibility = View.GONE
        }
    }

    private fun setupWebView() {
        with(binding.webView) {
            settings.javaScriptEnabled = true
            webViewClient = WebClient()
        }
    }

    override fun loadUrl(url: String) {
        pageUrl = url
        binding.webView.loadUrl(url)
    }

    override fun showHtml(htmlContent: String) {
        // Encoding the HTML as Base64 and telling loadData so keeps characters such as '#' or '%'
        // in the markup from being read as URL syntax.
        val webContent = Base64.encodeToString(htmlContent.toByteArray(), Base64.NO_PADDING)
        binding.webView.loadData(webContent, "text/html; charset=utf-8", "base64")
    }

    /**
     * The WebView and progress bar are swapped so only one of them is visible at a time.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            binding.webView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.webView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Each error variant passes a callback that finishes the activity, so no error leaves an empty
     * screen open.
     */
    override fun showServerError() =
        showMessageResDialog(
            R.string.server_error
        ) {
            finish()
        }

    override fun showNetworkError() =
        showMessageResDialog(
            R.string.network_error
        ) {
            finish()
        }

    override fun showError(errorMessage: String) =
        showMessageDialog(message = errorMessage) {
            finish()
        }

    private inner class WebClient : WebViewClient() {

        // Google Maps links are handed to the Maps app when it is installed
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null && url.contains("google.com/maps")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.setPackage("com.google.android.apps.maps")
                // When no installed activity in the Maps package can handle the intent, control
                // falls through to return false and the WebView loads the link itself.
                if (intent.resolveActivity(this@WebViewActivity.packageManager) != null) {
                    this@WebViewActivity.startActivity(intent)
                    return true
                }
            }
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Only an exact match with the URL from loadUrl reveals the WebView; finished pages
            // with any other URL leave the visibility unchanged.
            if (url == pageUrl) {
                binding.webView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
            super.onPageFinished(view, url)
        }
    }

    companion object IntentFactory {
        private val TAG = WebViewActivity::class.java.simpleName
        /**
         * Both keys are read in handleIntent, and each factory below sets exactly one of them.
         */
        private const val INTENT_PARKING_PASS_LINK_KEY = "web_parking_pass_link"
        private const val INTENT_RESERVATION_ID_KEY = "web_parking_reservation_id"

        fun createIntentWithPassLink(context: Context, parkingPassLink: String) =
            Intent(context, WebViewActivity::class.java).apply {
                putExtra(INTENT_PARKING_PASS_LINK_KEY, parkingPassLink)
            }

        fun createIntentWithReservationId(context: Context, reservationId: String) =
            Intent(context, WebViewActivity::class.java).apply {
                putExtra(INTENT_RESERVATION_ID_KEY, reservationId)
            }
    }
}
