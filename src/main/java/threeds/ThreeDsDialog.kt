/*
 * Each factory stores its input only in the arguments bundle, which onCreateView reads to choose
 * between loading the form HTML and posting the challenge. The PSP, listener and dismiss callback
 * are plain fields that the caller sets before the view is created.
 */
package threeds

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import app.psp.PspService

/**
 * The 3-D Secure step of a card payment: the bank's challenge page (fromChallenge) or the PSP's
 * form (fromForm) in a web view. The page's return to the PSP's accepted URL (any navigation when
 * the PSP names none) goes to the listener as onSuccess, its exception URL as onCancelled.
 */
class ThreeDsDialog : DialogFragment() {

    /**
     * Only onCancelled must be implemented: onSuccess forwards to onUriReceived, which does
     * nothing by default, so an implementer overrides one of the two to receive the result.
     */
    interface ThreeDsListener {
        fun onSuccess(uri: Uri) = onUriReceived(uri)

        fun onUriReceived(uri: Uri) {}

        fun onCancelled()
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_DATA = "EXTRA_DATA"
        private const val EXTRA_FORM = "EXTRA_FORM"

        fun fromChallenge(challengeUrl: String, challengeData: String) = ThreeDsDialog().apply {
            arguments = Bundle().apply {
                putString(EXTRA_URL, challengeUrl)
                putString(EXTRA_DATA, challengeData)
            }
        }

        fun fromForm(form: String) = ThreeDsDialog().apply {
            arguments = Bundle().apply { putString(EXTRA_FORM, form) }
        }
    }

    private var psp: PspService? = null
    private var listener: ThreeDsListener? = null
    private var onDismiss: (() -> Unit)? = null

    fun setPsp(psp: PspService) {
        this.psp = psp
    }

    fun setPaymentManager(psp: PspService) = setPsp(psp)

    fun setListener(listener: ThreeDsListener) {
        this.listener = listener
    }

    fun setOnDismissListener(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the web view from loading the URL; false lets the page carry
            // on.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                onNavigation(request.url)
        }
        val args = requireArguments()
        val form = args.getString(EXTRA_FORM)
        if (form != null) {
            // Relative links and form actions in the HTML resolve against the PSP's form URL; with
            // no PSP set, the base is null.
            webView.loadDataWithBaseURL(psp?.config()?.url3DSecureForm, form, "text/html", "utf-8", null)
        } else {
            // The challenge data is sent encoded as creq: data a+b becomes creq=a%2Bb in the POST
            // body.
            val data = "creq=" + Uri.encode(args.getString(EXTRA_DATA).orEmpty())
            webView.postUrl(args.getString(EXTRA_URL).orEmpty(), data.toByteArray())
        }
        return webView
    }

    private fun onNavigation(uri: Uri): Boolean {
        val config = psp?.config()
        val url = uri.toString()
        return when {
            // The exception URL is checked first, so a URL that starts with both configured
            // prefixes cancels.
            !config?.creditCardExceptionUrl.isNullOrEmpty() && url.startsWith(config!!.creditCardExceptionUrl) -> {
                listener?.onCancelled()
                true
            }
            // With no accepted URL configured, or no PSP set, every navigation not caught above
            // counts as success; otherwise a prefix match does, such as the accepted URL with a
            // query appended.
            config?.creditCardAcceptedUrl.isNullOrEmpty() || url.startsWith(config!!.creditCardAcceptedUrl) -> {
                listener?.onSuccess(uri)
                true
            }
            else -> false
        }
    }

    /**
     * Runs for every dismissal, the back key included, after the fragment's own handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
