/*
 * Shows the confirmation screen after a purchase, payment or subscription and hands every decision
 * to ThankYouViewModel. onCreate inflates the layout and wires click listeners that only forward
 * to the view model. It then passes the intent extras to the view model and starts collecting
 * uiState. Each emitted state redraws buttons, title, description and the HTML message, then acts
 * on any navigation event and clears it. The companion builders write the extras that
 * readIntentExtras and resolvePassType read back. The app-rating flow chains AskUserDialog
 * instances and reports each choice to the view model.
 */
package com.evdatec.ui.confirmation

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evdatec.R
import com.evdatec.domain.model.reservation.PassType
import com.evdatec.model.parcel.payment.ParkingPassParcel
import com.evdatec.model.parcel.payment.TicketPassParcel
import com.evdatec.ui.activities.page.activitieswebview.WebViewActivity
import com.evdatec.ui.base.BaseActivity
import com.evdatec.ui.confirmation.ThankYouUiState.DescriptionType
import com.evdatec.ui.confirmation.ThankYouUiState.HtmlMessageParam
import com.evdatec.ui.confirmation.ThankYouUiState.NavigationEvent
import com.evdatec.ui.confirmation.ThankYouUiState.TitleType
import com.evdatec.ui.dialog.AskUserDialog
import com.evdatec.ui.mainpage.MainActivity
import app.binding.InfoPageBinding
import org.threeten.bp.format.DateTimeFormatter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.DateUtils

class ThankYouActivity : BaseActivity() {
    /**
     * Holds only the first rating-flow dialog, so showLikeAppDialog can skip opening a second copy
     * while one is showing; the feedback and rating dialogs are not kept.
     */
    private var dialog: AskUserDialog? = null

    private val viewModel: ThankYouViewModel by viewModel()
    /**
     * NONE is enough because the binding is first touched on the main thread by setContentView in
     * onCreate.
     */
    private val binding: InfoPageBinding by lazy(LazyThreadSafetyMode.NONE) {
        InfoPageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Collection starts last, after setPassData has already given the view model the pass
        // data.
        setupListeners()
        readIntentExtras()
        collectState()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startAskIfUserLikesApp()
        // Back is routed to onDismissMainActivity instead of the default finish. The callback is
        // tied to this activity as lifecycle owner, so it is removed once the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onDismissMainActivity()
            }
        })
    }

    /**
     * The back button and ok both call onCloseClicked, so closing behaves the same from either
     * button.
     */
    private fun setupListeners() = binding.run {
        setupWebView(this)

        backButton.setOnClickListener {
            viewModel.onCloseClicked()
        }
        tvThankYouOpenPass.setOnClickListener {
            viewModel.onOpenParkingPassClicked()
        }
        tvThankYouPurchaseHistory.setOnClickListener {
            viewModel.onShowMyActivityClicked()
        }
        ivThankYouAddToWallet.setOnClickListener {
            viewModel.onAddToWalletClicked()
        }
        ok.setOnClickListener {
            viewModel.onCloseClicked()
        }
    }

    /**
     * Transparent background lets the screen behind show through the message page, and JavaScript
     * runs in the HTML that bindInfo loads.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(binding: InfoPageBinding) = binding.wvThankYouInfo.run {
        setBackgroundColor(Color.TRANSPARENT)
        settings.javaScriptEnabled = true
    }

    private fun readIntentExtras() {
        // Missing extras come back as null or false, so every builder in Launcher yields a valid
        // call to setPassData.
        val parkingPassInfo = intent.getParcelableExtra<ParkingPassParcel?>(EXTRA_PARKING_PASS_INFO)
        val ticketPassInfo = intent.getParcelableExtra<TicketPassParcel?>(EXTRA_TICKET_PASS_INFO)
        val isPrepaidCard = intent.getBooleanExtra(EXTRA_IS_PREPAID_CARD, false)
        val isPaymentUsingInvoice = intent.getBooleanExtra(EXTRA_INVOICE_PAYMENT_FLOW, false)
        val passType = resolvePassType(intent)

        viewModel.setPassData(
            parkingPassInfo,
            ticketPassInfo,
            isPrepaidCard,
            passType,
            isPaymentUsingInvoice,
        )
    }

    /**
     * Checks run in order, and the parking extra wins over all others. newIntent(context, true)
     * sets no pass parcel and gives SUBSCRIPTION, while newIntent(context, false) falls through to
     * TICKET.
     */
    private fun resolvePassType(intent: Intent): PassType = when {
        intent.hasExtra(EXTRA_PARKING_PASS_INFO) -> PassType.PARKING
        intent.getBooleanExtra(EXTRA_SUBSCRIPTION_INFO, false) -> PassType.SUBSCRIPTION
        intent.hasExtra(EXTRA_TICKET_PASS_INFO) -> PassType.TICKET
        else -> PassType.TICKET
    }

    private fun collectState() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // returns, so no views or navigation are touched while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    applyState(uiState)
                    // Views are updated first, then the event is handled, so a Close or navigation
                    // acts on an already drawn screen.
                    handleEffect(uiState.navigationEvent)
                }
            }
        }
    }

    private fun applyState(uiState: ThankYouUiState) = binding.run {
        tvThankYouOpenPass.isVisible = uiState.isOpenPassButtonVisible
        ivThankYouAddToWallet.isVisible = uiState.isAddToWalletButtonVisible
        ok.isVisible = uiState.isOkButtonVisible
        tvThankYouPurchaseHistory.isVisible = uiState.isPurchaseHistoryButtonVisible

        bindTitle(this, uiState.titleType)
        bindDescription(this, uiState.descriptionType)
        bindInfo(this, uiState.htmlMessageParam)
    }

    private fun handleEffect(event: NavigationEvent?) {
        // The when is exhaustive over NavigationEvent, so a new event type needs a branch here.
        when (event) {
            is NavigationEvent.Close -> finish()
            is NavigationEvent.AskIfUserLikesApp -> showLikeAppDialog()
            is NavigationEvent.GooglePlay -> openPlayStore(event.packageName)
            is NavigationEvent.EmailClient -> sendEmail(event.feedbackEmail)
            is NavigationEvent.MainActivity -> openMainPage(event.showMyActivity, event.isSubscriptionFlow)
            is NavigationEvent.OpenParkingPass -> startActivity(WebViewActivity.createIntentWithPassLink(this, event.parkingPassLink))
            is NavigationEvent.AddPassToWallet -> openUrl(event.passLink)
            null -> Unit
        }
        // Runs for every emission, null included, so an event that has been handled is removed
        // instead of being acted on again by a later state that still carries it.
        viewModel.clearNavigationEvent()
    }

    private fun bindInfo(binding: InfoPageBinding, htmlMessageParam: HtmlMessageParam?) {
        // The web view is hidden whenever there is no message, and it stays as last loaded until a
        // new message arrives.
        binding.wvThankYouInfo.isVisible = htmlMessageParam != null
        htmlMessageParam?.let {

            // A Message is used as raw HTML. A Time is formatted with the device's time pattern
            // from DateUtils and placed into the thank_you_description_custom string.
            val descriptionText = when (it) {
                is HtmlMessageParam.Message -> it.message
                is HtmlMessageParam.Time -> getString(
                    R.string.thank_you_description_custom,
                    DateTimeFormatter.ofPattern(DateUtils.getTimePattern(this)).format(it.time),
                )
            }
            // Wraps the text in a minimal page with centered white text and white links. Base and
            // history URLs are null.
            binding.wvThankYouInfo.loadDataWithBaseURL(null, "<head><style>body{text-align:center;color:white;}a{color:white}</style></head><body>$descriptionText</body>", "text/html", "utf-8", null)
        }
    }

    private fun bindTitle(binding: InfoPageBinding, title: TitleType) {
        // The when is exhaustive, so each TitleType must map to exactly one string resource.
        binding.captionText.setText(when (title) {
            TitleType.PARKING -> R.string.thank_you_title
            TitleType.TICKET -> R.string.thanks_for_using_app_title
            TitleType.SUBSCRIPTION -> R.string.thank_you_for_purchasing_abonnement
            TitleType.PREPAID_CARD -> R.string.thank_you_for_balance
        })
    }

    private fun bindDescription(binding: InfoPageBinding, description: DescriptionType?) {
        // Only SUBSCRIPTION and PREPAID_CARD have text. For any other non-null value the view
        // stays visible and keeps the text it last had.
        val descriptionText = when (description) {
            DescriptionType.SUBSCRIPTION -> R.string.your_subscription_has
            DescriptionType.PREPAID_CARD -> R.string.prepaid_payment_successful_hint
            else -> null
        }
        binding.tvThankYouDescription.isGone = description == null
        descriptionText?.let { binding.tvThankYouDescription.setText(it) }
    }

    private fun openMainPage(showMyActivity: Boolean, isSubscriptionFlow: Boolean) {
        MainActivity.newIntent(
            this,
            showMyActivity = showMyActivity,
            isSubscriptionFlow = isSubscriptionFlow,
        ).apply {
            // CLEAR_TASK with NEW_TASK starts MainActivity in a fresh task, removing this screen
            // and everything beneath it from the back stack.
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            )
        }.also(::startActivity)
    }

    private fun openUrl(url: String) {
        // Any exception from startActivity, such as no app handling the URL, ends in the generic
        // failure message instead of a crash.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    url.toUri(),
                ),
            )
        } catch (_: Exception) {
            showMessageRes(R.string.generic_failure)
        }
    }

    private fun openPlayStore(packageName: String) {
        try {
            // The store's market scheme is tried first. If no app handles it, the web URL is
            // opened, and that second call is not guarded.
            startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
        } catch (_: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=$packageName".toUri()))
        }
    }

    private fun sendEmail(feedbackEmail: String) {
        // The address and the localized feedback subject are formatted into a mailto URI. The
        // chooser, titled send_feedback, lets the user pick a mail app.
        Intent(Intent.ACTION_SENDTO)
            .apply { type = "message/rfc822" }
            .setData("mailto:%s?subject=%s&".format(feedbackEmail, getString(R.string.feedback_subject)).toUri())
            .takeIf { intent.resolveActivity(packageManager) != null }
            ?.run { startActivity(Intent.createChooser(this, getString(R.string.send_feedback))) }
    }

    private fun showLikeAppDialog() {
        // True only when no dialog exists yet or the stored one is no longer showing, so repeated
        // AskIfUserLikesApp events open one dialog.
        if (dialog?.isShowing != true) {
            dialog = AskUserDialog(this, AskUserDialog.AskUserType.ASK_IF_USER_LIKES_APP).apply {
                // Taps outside do not dismiss it, so the flow goes on only through one of the two
                // answers.
                setCanceledOnTouchOutside(false)
                setListener(object : AskUserDialog.AskUserListener {
                    // Accept opens the feedback dialog and reports onLikeAppYes, while decline
                    // opens the rating dialog without telling the view model yet.
                    override fun onAccept() {
                        showFeedbackDialog()
                        viewModel.onLikeAppYes()
                    }

                    override fun onDecline() {
                        showRatingDialog()
                    }
                })
                show()
            }
        }
    }

    private fun showFeedbackDialog() {
        AskUserDialog(
            this,
            AskUserDialog.AskUserType.ASK_FOR_FEEDBACK,
        ).apply {
            setCanceledOnTouchOutside(false)
            setListener(
                object : AskUserDialog.AskUserListener {

                    // Accept on the feedback dialog only closes it, if AskUserDialog dismisses on
                    // click. Only decline reaches the view model, through onSendFeedbackClicked.
                    override fun onAccept() {
                    }

                    override fun onDecline() {
                        viewModel.onSendFeedbackClicked()
                    }
                },
            )
            show()
        }
    }

    private fun showRatingDialog() {
        AskUserDialog(
            this,
            AskUserDialog.AskUserType.ASK_FOR_RATING,
        ).apply {
            setCanceledOnTouchOutside(false)
            setListener(
                object : AskUserDialog.AskUserListener {
                    // Accept here reports onLikeAppNo, while decline reports onRateOnGooglePlay,
                    // which can later come back as a GooglePlay event.
                    override fun onAccept() {
                        viewModel.onLikeAppNo()
                    }

                    override fun onDecline() {
                        viewModel.onRateOnGooglePlay()
                    }
                },
            )
            show()
        }
    }

    /**
     * The extra keys are private, so these builders are the only way shown to fill them. Each
     * builder sets only some of the extras, and resolvePassType picks the type from the ones
     * present.
     */
    companion object Launcher {
        private const val EXTRA_PARKING_PASS_INFO = "EXTRA_PARKING_PASS_INFO"
        private const val EXTRA_TICKET_PASS_INFO = "EXTRA_TICKET_PASS_INFO"
        private const val EXTRA_IS_PREPAID_CARD = "EXTRA_IS_PREPAID_CARD"
        private const val EXTRA_INVOICE_PAYMENT_FLOW = "EXTRA_INVOICE_PAYMENT_FLOW"
        private const val EXTRA_SUBSCRIPTION_INFO = "EXTRA_SUBSCRIPTION_INFO"

        fun createIntent(
            context: Context,
            parkingPassInfo: ParkingPassParcel,
            isPrepaidCard: Boolean,
        ): Intent {
            return Intent(context, ThankYouActivity::class.java).apply {
                // A parking parcel always resolves to PARKING, whatever other extras are present.
                putExtra(EXTRA_PARKING_PASS_INFO, parkingPassInfo)
                putExtra(EXTRA_IS_PREPAID_CARD, isPrepaidCard)
            }
        }

        fun createIntent(
            context: Context,
            ticketPassInfo: TicketPassParcel,
            isPrepaidCard: Boolean,
        ): Intent {
            return Intent(context, ThankYouActivity::class.java).apply {
                putExtra(EXTRA_TICKET_PASS_INFO, ticketPassInfo)
                putExtra(EXTRA_IS_PREPAID_CARD, isPrepaidCard)
            }
        }

        fun newIntent(context: Context, isSubscription: Boolean): Intent {
            return Intent(context, ThankYouActivity::class.java).apply {
                // Always true here, marking the invoice flow. No pass parcel is set, so the type
                // depends on isSubscription alone.
                putExtra(EXTRA_INVOICE_PAYMENT_FLOW, true)
                putExtra(EXTRA_SUBSCRIPTION_INFO, isSubscription)
            }
        }
    }
}
