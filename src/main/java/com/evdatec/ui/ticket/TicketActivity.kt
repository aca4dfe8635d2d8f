/*
 * Shows a ticket's purchase details and sends every user action to a presenter, which then decides
 * what is visible through the view callbacks implemented here. onCreate sets the layout, wires the
 * toolbar, click and slider listeners and hides the promo sections. It then passes the ticket
 * number from the launch intent to the presenter, or finishes if the intent has none. A handler
 * re-posts a refresh runnable every minute, and the refreshPending flag decides whether each tick
 * or onResume asks the presenter to refresh. Results from Google Pay, the map and the promo code
 * screen come back through onActivityResult, keyed by the request codes in the companion object.
 */
package com.evdatec.ui.ticket

import app.di2.pspService
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeInvisible
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.designsystem.view.mypurchase.PromoCodeView
import com.evdatec.designsystem.view.mypurchase.PurchaseInfoView
import com.evdatec.designsystem.view.mypurchase.PurchaseSlider
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.model.parcel.payment.TicketPassParcel
import com.evdatec.ui.accountpage.accountaddcreditcard.AccountAddCreditCardActivity
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.confirmation.ThankYouActivity
import com.evdatec.ui.login.LoginActivity
import com.evdatec.ui.map.MapActivity
import com.evdatec.ui.map.MapMode
import com.evdatec.ui.mypurchase.promocode.PromoCodeActivity
import com.evdatec.ui.map.search.CarParkFetcher
import app.binding.PurchaseDetailsBinding3
import org.threeten.bp.ZonedDateTime
import app.di2.AppComponent
import app.payment.GooglePayHelper
import app.payment.ui.PaymentMethodDialog
import com.google.android.gms.wallet.PaymentData
import app.util.AndroidUtils
import app.util.DateUtils
import app.util.LocaleUtils
import java.math.BigDecimal

class TicketActivity :
    BrightnessBaseActivity<TicketPresenter>(),
    TicketPaymentView {

    /**
     * Built on first access with no locking (LazyThreadSafetyMode.NONE), so it must only be
     * touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PurchaseDetailsBinding3.inflate(layoutInflater) }

    /**
     * Tracks the dialog now on screen so that showSavedMethods can replace it and hideProgress can
     * dismiss it; it stays null until a dialog is first shown.
     */
    private var paymentDialog: PaymentMethodDialog? = null

    /**
     * Created without an explicit looper, so it binds to the looper of the thread that builds the
     * activity, and the refresh runnable runs there.
     */
    private var handler: Handler? = Handler()
    /**
     * Each run calls scheduleRefresh, which posts this same runnable again, so the loop repeats
     * once a minute until onDestroy removes it.
     */
    private val refreshRunnable = Runnable {
        scheduleRefresh()
    }
    /**
     * Set by hidePaymentOptions and showRetry and cleared when the slider starts loading; while it
     * is true, every timer tick and every onResume ask the presenter to refresh.
     */
    private var refreshPending: Boolean = false

    override fun getPresenter(): TicketPresenter {
        return super.getPresenter()
    }

    /**
     * Ticks with nothing pending do nothing, so the presenter hears about a refresh only after one
     * of the flagging callbacks has run.
     */
    private fun refreshIfPending() {
        if (refreshPending) {
            getPresenter().onResumeRefresh()
        }
    }

    override fun dismissPaymentSheet() {
        binding.pivTicketItem.makeGone()
    }

    override fun showBalance() {
        binding.flTicketProgress.makeVisible()
    }

    override fun hidePaymentOptions() {
        refreshPending = true
        binding.psTicket.finishLoading()
    }

    override fun showTimeout() {
        binding.flGPayButton.visibility = View.VISIBLE
    }

    // Refreshes if needed, then runs again one minute later
    private fun scheduleRefresh() {
        refreshIfPending()
        handler?.postDelayed(refreshRunnable, 60000L)
    }

    /**
     * Handles the Google Pay result; a null intent, or one from which PaymentData cannot be read,
     * is dropped and the presenter gets no callback.
     */
    private fun handleScannedIntent(data: Intent?) {
        if (data == null) return
        val paymentData = PaymentData.getFromIntent(data)
        if (paymentData != null) getPresenter().onScanResult(paymentData)
    }

    override fun setupViews() {
        initPresenter(this, TAG, TicketPresenter.tag)
    }

    /**
     * The flag goes straight to setLoading on the promo code view, so passing true puts that view
     * into its loading look.
     */
    override fun setPayButtonEnabled(enabled: Boolean) = binding.promoCodeView.setLoading(enabled)

    override fun showDiscount() {
        val intent = LoginActivity.createIntent(this, false)
        startActivity(intent)
    }

    override fun showTax() {
        finish()
    }

    override fun showProgress() = AndroidUtils.hideKeyboard(this)

    override fun hideProgress() {
        paymentDialog?.dismiss()
    }

    override fun showPriceLabel(price: String?, priceLabel: String?) {
        // The row's text is set by bindPurchaseInfo, and the next line then shows the row
        // whichever branch ran there.
        bindPurchaseInfo(binding.pivTicketPromoCodeItem, price, priceLabel)
        binding.pivTicketPromoCodeItem.makeVisible()
    }

    /**
     * Inserts the given text as the format argument of the ticket_text_formatted resource string.
     */
    private fun formatTicketText(ticketText: String): String =
        getString(R.string.ticket_text_formatted, ticketText)

    override fun showTicketPassDetails(ticketPassInfo: TicketPassParcel, isTicketPurchase: Boolean) {
        val intent = ThankYouActivity.createIntent(this, ticketPassInfo, isTicketPurchase)
        startActivity(intent)
    }

    override fun createPresenter(): TicketPresenter = newPresenter(com.evdatec.Indigo.appComponent)

    /**
     * TicketPresenter3 receives this view, a TicketPresenter2 built from app component services,
     * and the ticket, app and config managers. GooglePayHelper is given this activity and
     * PICK_TICKET_REQUEST, so its result comes back to onActivityResult under that code.
     */
    private fun newPresenter(appComponent: AppComponent): TicketPresenter {
        return TicketPresenter3(
            this,
            TicketPresenter2(
                appComponent.reservationsApi,
                appComponent.accountView,
                appComponent.ticketManager,
                CarParkFetcher(appComponent.appConfigManager.config.locationSearchCountriesParameter, appComponent.salesforceService),
                appComponent.reservationManager,
                appComponent.analytics,
                GooglePayHelper(this, PICK_TICKET_REQUEST),
                appComponent.pspService,
                appComponent.appConfigManager
            ),
            appComponent.ticketManager,
            Indigo.getInstance().manager,
            appComponent.appConfigManager
        )
    }

    /**
     * Runs in onCreate before the presenter starts, so both promo rows start hidden until
     * showPriceLabel or hideCancelOption show them.
     */
    private fun hidePromoSections() {
        hidePromoCodeItem()
        hidePromoCodeGroup()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setBackButtonVisibility(true)
            // The toolbar back button and onBackPressed both go to onBackPressedAction, so the
            // presenter alone decides what back does.
            setOnBackButtonClickListener { getPresenter().onBackPressedAction() }
            setToolbarTitle(getString(R.string.ticket))
        }
    }

    private fun bindClickListeners() {
        binding.pivTicketItem.setOnClickListener { getPresenter().onTicketItemClicked() }
        binding.pivTicketCarParkItem.setOnClickListener { getPresenter().onCarParkClicked() }
        binding.pivTicketCardItem.setOnClickListener { getPresenter().onCardClicked() }
        binding.btnTicketConfirm.setOnButtonClickListener { getPresenter().onConfirmClicked() }
        binding.pivTicketPromoCodeItem.setOnClickListener { getPresenter().onPromoCodeClicked() }
        // Only onSubmit acts; a null code is sent as an empty string, so the presenter never
        // receives null.
        binding.promoCodeView.buttonClickListener = object : PromoCodeView.ButtonClickListener {
            override fun onExpand() = Unit

            override fun onSubmit(promoCode: String?) {
                getPresenter().onPromoCodeApplied(promoCode.orEmpty())
            }

            override fun onReset() = Unit
        }
        binding.gPayButton.setOnViewClicked { getPresenter().onContinueClicked() }
    }

    private fun setupSliderListener() {
        // While the user swipes, the card row is disabled and the scroll view is told not to
        // intercept touches, so the swipe stays on the slider; when the animation starts, both are
        // restored.
        binding.psTicket.setListener(object : PurchaseSlider.SwipeListener {
            override fun onSuccessFinished() {
                getPresenter().onSliderChanged()
            }

            override fun onSwipeMoved() = updateSliderEnabled(false)

            override fun onAnimationStarted() = updateSliderEnabled(true)

            // Starting the load locks the card row, lets the scroll view intercept touches again
            // and clears refreshPending, so neither the timer nor onResume asks for a refresh
            // until a callback sets the flag again.
            override fun onLoadingStarted() {
                binding.pivTicketCardItem.isEnabled = false
                binding.scrollView.requestDisallowInterceptTouchEvent(false)
                getPresenter().onSliderReset()
                refreshPending = false
            }
        })
    }

    /**
     * The two settings are always opposite: false disables the card row and stops the parent from
     * intercepting touches, and true does the reverse.
     */
    private fun updateSliderEnabled(isEnabled: Boolean) {
        binding.pivTicketCardItem.isEnabled = isEnabled
        binding.scrollView.requestDisallowInterceptTouchEvent(!isEnabled)
    }

    /**
     * There are three cases: with both values the row gets the formatted value; with only a label
     * it gets the fixed promo_code_title text; with a null label it is hidden and the value is
     * ignored. For example, value "5.00" with a null label hides the row.
     */
    private fun bindPurchaseInfo(viewgrp: PurchaseInfoView, value: String?, label: String?) {
        if (label != null && value != null) {
            viewgrp.setText(formatTicketText(value))
        } else if (label != null) {
            viewgrp.setText(getString(R.string.promo_code_title))
        } else {
            viewgrp.makeGone()
        }
    }

    fun hidePromoCodeItem() {
        binding.pivTicketPromoCodeItem.makeGone()
    }

    fun hidePromoCodeGroup() {
        binding.gPromoCode.makeGone()
    }

    override fun showAmount(amount: BigDecimal) {
        // compareTo ignores scale, so 0.00 counts as zero and picks ticket_purchase_confirm;
        // BigDecimal.equals would treat 0.00 and 0 as different.
        val msgId = if (amount.compareTo(BigDecimal.ZERO) == 0) {
            R.string.ticket_purchase_confirm
        } else
            R.string.ticket_purchase_button
        binding.psTicket.setEnabledText(msgId)
    }

    override fun showSessionExpired() {
        binding.psTicket.makeVisible()
    }

    override fun showSuccess() {
        binding.btnTicketConfirm.makeGone()
    }

    override fun showSelectedMethod(paymentMethod: PaymentMethod) {
        binding.pivTicketCardItem.setText(paymentMethod.paymentNameShort)
    }

    override fun showCardItem() {
        binding.pivTicketCardItem.makeVisible()
    }

    override fun showPassSelection() {
        startActivityForResult(MapActivity.createIntent(this, MapMode.SELECTABLE_MODE), PICK_PASS_REQ)
    }

    override fun hidePassSelection() {
        binding.promoCodeView.startProgress()
    }

    override fun showPaymentResult(startTime: ZonedDateTime) {
        val locale = LocaleUtils.getLocale(baseContext)
        // Uses a fixed day-first pattern with seconds, formatted with the locale read from the
        // base context.
        binding.discountText.text =
            DateUtils.formatDateTime(startTime, "dd/MM/yyyy HH:mm:ss", locale)
    }

    /**
     * Each part that is greater than zero is appended in day, hour, minute order, with no
     * separator added here. For example, 0, 2, 30 gives hour_label(2) followed by
     * minute_label(30), and all zeros leave the text empty.
     */
    override fun showTimeRange(daysValue: Long, hoursValue: Long, minutesValue: Long) {
        val validTimeBuilder = StringBuilder()

        if (daysValue > 0) validTimeBuilder.append(getString(R.string.day_label, daysValue))
        if (hoursValue > 0) validTimeBuilder.append(getString(R.string.hour_label, hoursValue))
        if (minutesValue > 0) validTimeBuilder.append(getString(R.string.minute_label, minutesValue))

        binding.dateText.text = validTimeBuilder.toString()
    }

    override fun showPromoMessage(name: String) {
        // The same name is written to both the car park row and the subtitle.
        binding.pivTicketCarParkItem.setText(name)
        binding.subtitleText.text = name
    }

    override fun showConfirmation() {
        binding.psTicket.makeInvisible()
    }

    override fun hideConfirmation() = binding.gPayButton.setStateLoading(false)

    override fun showCouponCode(ticketNumber: String) {
        // The same value fills both the ticket row and the vehicle text.
        binding.pivTicketItem.setText(ticketNumber)
        binding.vehicleText.text = ticketNumber
    }

    override fun showPaymentOptions() = binding.psTicket.finishSuccess()

    override fun showNoMethods() {
        Snackbar.make(binding.coordinator, R.string.general_error, Snackbar.LENGTH_LONG).show()
    }

    override fun showSummary() {
        binding.flTicketProgress.makeGone()
    }

    override fun hideSummary() {
        binding.pivTicketCardItem.makeGone()
    }

    override fun showProcessing() {
        startActivityForResult(PromoCodeActivity.createIntent(this, true), PROMOTE_REQUEST)
    }

    override fun showPaymentError(promoCode: String) {
        binding.promoCodeView.showDiscountAdded(promoCode)
    }

    override fun showPromoCodeError(errorMessage: String) {
        binding.promoCodeView.showError(errorMessage)
    }

    override fun hideProcessing() {
        val buttonState = ButtonState.ButtonStateBuilder().setEnabled(true).build()
        binding.btnTicketConfirm.setButtonState(buttonState)
    }

    override fun showSavedMethods(paymentMethods: List<PaymentMethod>, currentMethod: PaymentMethod?) {
        // Dismisses any earlier dialog first, so only one is tracked. The first callback (add
        // card) closes the dialog through hideProgress and opens the card screen; the second
        // passes the chosen method to the presenter.
        paymentDialog?.dismiss()
        val dialog = PaymentMethodDialog(
            this,
            paymentMethods,
            currentMethod,
            {
                hideProgress()
                showAddCardSection()
            },
            { item -> getPresenter().onPaymentMethodSelected(item) }
        )
        paymentDialog = dialog
        dialog.show()
    }

    override fun showRetry() {
        // Flags a pending refresh and puts the confirm button into a loading, inactive state;
        // hideReceipt sets it back to not loading and active.
        refreshPending = true
        val buttonState = ButtonState.ButtonStateBuilder().setLoading(true).setActive(false).build()
        binding.btnTicketConfirm.setButtonState(buttonState)
    }

    override fun hideRetry() {
        binding.gTicketDuration.makeVisible()
    }

    override fun showReceiptId(message: String) {
        // A duration of 0 is the value of Snackbar.LENGTH_LONG.
        Snackbar.make(binding.coordinator, message, 0).show()
    }

    override fun hideReceipt() {
        val buttonState =
            ButtonState
                .ButtonStateBuilder()
                .setLoading(false)
                .setActive(true)
                .build()
        binding.btnTicketConfirm.setButtonState(buttonState)
    }

    /**
     * A result that is not OK reaches the presenter only for the Google Pay code, so cancelled map
     * or promo results are dropped. OK results are dispatched by request code, and the promo
     * result's two extras are null when data is null. super runs after this dispatch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == PICK_TICKET_REQUEST) getPresenter().onActivityResultError(resultCode)
        } else when (requestCode) {
            PICK_TICKET_REQUEST -> handleScannedIntent(data)
            PICK_PASS_REQ -> getPresenter().onMapResult()
            PROMOTE_REQUEST -> getPresenter().onPromoCodeResult(
                data?.getStringExtra("FORMATTED_PRICE"),
                data?.getStringExtra("PROMOCODE")
            )
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showAddCardPrompt() {
        binding.pivTicketCardItem.setLocked(true)
    }

    override fun hideRefundOption() {
        binding.psTicket.isEnabled = true
    }

    override fun showCardError(amount: String) {
        binding.tvTicketTotalPrice.text = amount
    }

    override fun showRefundOption() {
        binding.pivTicketCardItem.setLocked(false)
    }

    override fun hideCardForm() {
        binding.flGPayButton.visibility = View.GONE
    }

    override fun showCancelOption() {
        binding.psTicket.isEnabled = false
    }

    override fun showPassCount(passCount: Int) {
        // The Int is resolved as a string resource id, and that text is shown as the promo view's
        // error.
        binding.promoCodeView.showError(getString(passCount))
    }

    override fun hideCancelOption() {
        binding.gPromoCode.makeVisible()
    }

    override fun showAddCardSection() {
        startActivity(AccountAddCreditCardActivity.createIntent(this))
    }

    override fun showTermsDialog() {
        binding.pivTicketCarParkItem.makeGone()
    }

    override fun hideTermsDialog() {
        binding.promoCodeView.showError(getString(R.string.general_error))
    }

    override fun showCardForm() {
        binding.tvTicketTotalPrice.makeVisible()
        binding.tvTicketTotalPriceLabel.makeVisible()
    }

    override fun onBackPressed() {
        getPresenter().onBackPressedAction()
    }

    /**
     * The layout and listeners are set before the presenter's onViewCreated, and that runs before
     * the ticket number is delivered. A missing extra calls finish, but onCreate still goes on to
     * start the refresh loop.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        bindClickListeners()
        setupSliderListener()
        hidePromoSections()
        getPresenter().onViewCreated()

        extractTicketNumber(intent)?.let {
            getPresenter().onTicketNumberReceived(it)
        } ?: finish()

        // Runs the first tick at once, and that tick posts the next one a minute later.
        refreshRunnable.run()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callbacks ends the repeating loop; otherwise the runnable would keep
        // posting itself after the activity is destroyed.
        handler?.removeCallbacks(refreshRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Picks up a pending refresh as soon as the screen returns, instead of waiting up to a
        // minute for the next tick.
        refreshIfPending()
    }

    companion object {

        private val TAG = TicketActivity::class.java.simpleName

        /**
         * The three request codes differ, so onActivityResult can tell the map, Google Pay and
         * promo code results apart.
         */
        private const val PICK_PASS_REQ = 145

        private const val PICK_TICKET_REQUEST = 400

        /**
         * Stores the ticket number under EXTRA_TICKET_CODE, which onCreate reads back; without it
         * the screen finishes.
         */
        fun createIntent(context: Context, ticketNumber: String): Intent {
            val intent = Intent(context, TicketActivity::class.java)
            intent.putExtra(EXTRA_TICKET_CODE, ticketNumber)
            return intent
        }

        private fun extractTicketNumber(intent: Intent): String? {
            return intent.getStringExtra(EXTRA_TICKET_CODE)
        }

        private const val EXTRA_TICKET_CODE = "extra_ticket_number"

        private const val PROMOTE_REQUEST = 541
    }
}
