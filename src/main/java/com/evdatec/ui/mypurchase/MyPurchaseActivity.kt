/*
 * Acts as the view side of a purchase screen whose decisions are all made by a presenter built in
 * createPresenter. The activity forwards every tap, swipe, dialog answer and child-screen result
 * to a presenter method. The presenter calls back through the MyPurchaseActionsView methods to
 * show, hide, lock or enable views, open dialogs, or start other screens under fixed request
 * codes. Those request codes come back through onActivityResult, which maps each one and its
 * result code to a presenter call. onCreate fixes the order: it sets the content view, sets the
 * initial visibilities, attaches listeners, and only then acts on the launch intent's flag extras.
 */
package com.evdatec.ui.mypurchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewTreeObserver
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.binding.PurchaseBinding
import app.payment.GooglePayHelper
import app.payment.ui.PaymentMethodDialog
import threeds.ThreeDsDialog
import app.ui.dialog.TitledDialog
import app.util.AndroidUtils
import app.di2.paymentManager
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.CalendarAdapter
import com.evdatec.core.extensions.isVisible
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeInvisible
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.mypurchase.PurchaseSlider
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.carparkdata.CarPark
import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.domain.model.reservation.ReservationTypeButtonState
import com.evdatec.model.mapper.ReservationDataMapper
import com.evdatec.model.parcel.payment.ParkingPassParcel
import com.evdatec.ui.accountpage.accountaddcreditcard.AccountAddCreditCardActivity
import com.evdatec.ui.accountpage.accountaddvehicle.AccountAddVehicleActivity
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.carpark.CarParkActivity
import com.evdatec.ui.confirmation.ThankYouActivity
import com.evdatec.ui.dialog.BooleanChoiceDialog
import com.evdatec.ui.dialog.TextInputDialog
import com.evdatec.ui.dialog.choosevehicle.ChooseVehicleDialogFactory
import com.evdatec.ui.dialog.parkyougo.ParkYouGoDialogFragment
import com.evdatec.ui.login.LoginActivity
import com.evdatec.ui.mostpopularproduct.MostPopularProductActivity
import com.evdatec.ui.mypurchase.boleto.BoletoPaymentInfoActivity
import com.evdatec.ui.mypurchase.pix.PixPurchaseActivity
import com.evdatec.ui.mypurchase.promocode.PromoCodeActivity
import com.evdatec.ui.priceBreakdown.PriceBreakdownActivity
import com.evdatec.ui.reservation.calendar.CalendarActivity
import com.evdatec.ui.reservation.duration.DurationPickerActivity
import com.evdatec.ui.reservation.duration.wheel.DurationWheelActivity
import com.evdatec.ui.reservation.eventchooser.EventChooserActivity
import com.evdatec.ui.reservation.productchooser.ProductChooserActivity
import com.evdatec.ui.signup.address.SignUpAddressActivity
import com.evdatec.utils.reservation.ReservationValidator
import com.evdatec.views.PurchaseParkingView
import com.google.android.gms.wallet.PaymentData
import app.storage2.ReservationVehicle
import com.evdatec.data.dto.api.reservation.response.ParkingFeeItemResponse

class MyPurchaseActivity : BrightnessBaseActivity<MyPurchaseBasePresenter>(), MyPurchaseActionsView {
    companion object {
        /**
         * Passed to initPresenter in setupViews as the presenter's tag.
         */
        private val TAG = MyPurchaseActivity::class.java.simpleName

        fun createIntent(context: Context) = Intent(context, MyPurchaseActivity::class.java)

        /**
         * The extras set by these factories act as presence flags. handleIntentExtras only checks
         * hasExtra, so the stored true value is never read.
         */
        fun createEventIntent(context: Context): Intent {
            val intent = Intent(context, MyPurchaseActivity::class.java)
            intent.putExtra("EXTRA_EVENT", true)
            return intent
        }

        fun createQuickParkAgainIntent(context: Context): Intent {
            val intent = Intent(context, MyPurchaseActivity::class.java)
            intent.putExtra("EXTRA_QUICK_PARK_AGAIN", true)
            return intent
        }

        fun createQuickParkNowIntent(context: Context): Intent {
            val intent = Intent(context, MyPurchaseActivity::class.java)
            intent.putExtra("EXTRA_QUICK_PARK_NOW", true)
            return intent
        }

        fun createWaitingListIntent(context: Context): Intent {
            val intent = Intent(context, MyPurchaseActivity::class.java)
            intent.putExtra("EXTRA_WAITING_LIST_SEASON_TICKET", true)
            return intent
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the binding must only be touched from
     * the main thread. Its first access is setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PurchaseBinding.inflate(layoutInflater) }

    /**
     * Kept so a new options dialog can close the previous one first, and so hideDiscount can close
     * the current one.
     */
    private var paymentMethodsDialog: PaymentMethodDialog? = null

    /**
     * Kept so showVehicleChooser and both chooser callbacks can close the open chooser through
     * dismissVehicleChooser.
     */
    private var vehicleChooserDialog: TitledDialog? = null

    /**
     * The most recently shown 3DS dialog, which dismissThreeDs closes once a result arrives.
     */
    private var threeDsDialog: ThreeDsDialog? = null

    // Reports the laid-out size of the grid in dp, once.
    private val layoutIdListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val layout = binding.grid
            // A global layout callback fires on every layout pass. Removing the listener first
            // means the presenter gets the grid size only after the first pass.
            layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Height and width are converted from pixels to dp and passed in that order, height
            // first.
            presenter.onDateRangeSelected(
                AndroidUtils.instance.pxToDpAdjusted(baseContext, layout.height),
                AndroidUtils.instance.pxToDpAdjusted(baseContext, layout.width)
            )
        }
    }

    /**
     * Each tap on the parking view's type buttons goes straight to a single presenter method with
     * no view-side logic. Editing a line here changes which presenter path that button starts.
     */
    private val parkingTypesListener = object : PurchaseParkingView.ParkingTypesListener {
        override fun onParkNowClicked() = presenter.onPromoCodeRequested()

        override fun onPayNowClicked() = presenter.onVehicleChangeRequested()

        override fun onLatePayClicked() = presenter.onFlightInfoRequested()

        override fun onPrepaidCardClicked() = presenter.onBoletoPaymentRequested()

        override fun onSeasonTicketClicked() = presenter.onPaymentResultReceived()

        override fun onEventClicked() = presenter.onCancelClicked()

        override fun onBookInAdvanceClicked() = presenter.onAutoRenewNoClicked()

        override fun onParkYouGoClicked() = presenter.onSubmitPurchase()
    }

    /**
     * Each flag is removed from this Intent object as soon as it is handled, so a later call on
     * the same intent does not repeat the presenter call. If several flags are present, the
     * presenter calls run in the order written here.
     */
    private fun handleIntentExtras() {
        if (intent.hasExtra("EXTRA_QUICK_PARK_NOW")) {
            intent.removeExtra("EXTRA_QUICK_PARK_NOW")
            presenter.onOutboundFlightRequested()
        }

        if (intent.hasExtra("EXTRA_WAITING_LIST_SEASON_TICKET")) {
            intent.removeExtra("EXTRA_WAITING_LIST_SEASON_TICKET")
            presenter.onPaymentErrorHandled()
        }

        if (intent.hasExtra("EXTRA_QUICK_PARK_AGAIN")) {
            intent.removeExtra("EXTRA_QUICK_PARK_AGAIN")
            presenter.onParkingFeesRequested()
        }

        if (intent.hasExtra("EXTRA_EVENT")) {
            intent.removeExtra("EXTRA_EVENT")
            presenter.onPurchaseSuccessful()
        }
    }

    /**
     * Registered in onCreate, so layoutIdListener reports the grid size after the first layout.
     */
    private fun registerLayoutListener() {
        val layout = binding.grid
        layout.viewTreeObserver.addOnGlobalLayoutListener(layoutIdListener)
    }

    /**
     * Several of these steps go through view-interface methods. showTermsPrompt hides the vehicle
     * item, hideErrorBanner hides the inbound flight field, showPromoCodeSection hides the
     * outbound flight field, showQrCode hides the promo code item, and showCheckoutError hides the
     * progress overlay.
     */
    private fun setupInitialState() {
        with(binding) {
            pivCarParkPurchaseItem.makeVisible()
            ppvParkingPurchaseItem.makeVisible()
            pdvDurationPurchaseView.makeGone()
            showTermsPrompt()
            pivPaymentMethodPurchaseItem.makeGone()
            pivDeliveryAddressPurchaseItem.makeGone()
            hideErrorBanner()
            showPromoCodeSection()
            showQrCode()
            // Invisible rather than gone, so the breakdown view keeps its space in the layout
            // until showValidityInfo makes it visible.
            tvPriceBreakdownView.makeInvisible()
            llTotalPriceContainer.makeGone()
            psMyPurchase.makeGone()
            flGPayButton.makeGone()
        }
        showCheckoutError()
    }

    private fun setupLoadingSlider() {
        with(binding) {
            // The button enters its loading state before the presenter is called. showDiscount is
            // the call that turns the loading state off.
            payButton.setOnViewClicked {
                payButton.setStateLoading(true)
                presenter.onFlightNumbersRequested()
            }
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            pivCarParkPurchaseItem.setOnClickListener { presenter.onPaymentCancelled() }
            pdvDurationPurchaseView.setOnClickListener { presenter.onParkingTypeDetailsClicked() }
            pivVehiclePurchaseItem.setOnClickListener { presenter.onPurchaseDetailsShown() }
            pivInboundFlightNumberField.setOnClickListener { presenter.onAddServiceClicked() }
            pivOutboundFlightNumberField.setOnClickListener { presenter.onTermsRequested() }
            pivPaymentMethodPurchaseItem.setOnClickListener { presenter.onAutoRenewYesClicked() }
            pivDeliveryAddressPurchaseItem.setOnClickListener { presenter.onPriceBreakdownClicked() }
            promocodePurchaseItem.setOnClickListener { presenter.onReservationRefreshed() }
        }

        setupParkingListeners()
        setupPriceListeners()
    }

    private fun setupParkingListeners() {
        val parkingView = binding.ppvParkingPurchaseItem
        parkingView.parkingTypesListener = parkingTypesListener
        // Product and promo events are forwarded one-to-one. onPromoCodeApplied is the only event
        // that carries data, the entered code string.
        parkingView.parkingProductListener = object : PurchaseParkingView.ParkingProductListener {
            override fun onProductLayoutSelected() = presenter.onPaymentMethodSelected()

            override fun onPromoCodeEntryStarted() = presenter.onCheckoutStarted()

            override fun onPromoCodeApplied(promoCode: String) =
                presenter.onInboundFlightChanged(promoCode)

            override fun onPromoCodeCleared() = presenter.onPromoDialogClosed()

            override fun onServicesExpanded() = presenter.onScreenResumed()

            override fun onAdditionalServiceSelected() = presenter.onScreenLoaded()

            override fun onAdditionalServiceDeselected() = presenter.onServiceAdded()
        }
    }

    /**
     * Both views stay clickable only while enabled. disableTotals and enableTotals toggle exactly
     * these two, together with showEmptyState and hidePromoCodeSection.
     */
    private fun setupPriceListeners() {
        with(binding) {
            tvPriceBreakdownView.setOnClickListener { presenter.onReservationSubmitted() }
            subtitleText.setOnClickListener { presenter.onPriceUpdated() }
        }
    }

    private fun setupSliderListener() {
        with(binding) {
            // While the thumb is held, the scroll view is told not to intercept touches, so a drag
            // is not taken as a vertical scroll. Release and cancel restore normal interception.
            psMyPurchase.setListener(object : PurchaseSlider.SwipeListener {
                override fun onSwipeConfirmed() = presenter.onPixPaymentRequested()

                override fun onSwipeCancelled() {
                    scrollView.requestDisallowInterceptTouchEvent(false)
                    // A cancelled swipe makes the same presenter call as a tap on payButton.
                    presenter.onFlightNumbersRequested()
                }

                override fun onSwipeCaptured() = scrollView.requestDisallowInterceptTouchEvent(true)

                override fun onSwipeReleased() =
                    scrollView.requestDisallowInterceptTouchEvent(false)

            })
        }
    }

    /**
     * The close button and onBackPressed both route to onChangeCreditCardClicked, so leaving the
     * screen is left to the presenter.
     */
    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setCloseButtonVisibility(true)
        toolbar.setOnCloseButtonClickListener { presenter.onChangeCreditCardClicked() }
        toolbar.setToolbarTitle(getString(R.string.airport_chauffeur_service_purchase_title))
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps cannot close it.
     * resultResolved is local to each shown dialog. For example, onUriReceived sets it to true,
     * calls onPaymentUriReceived and dismisses the dialog. The dismiss listener then sees true and
     * adds no second call. A dismissal with no listener result leads to exactly one
     * onBillingInfoRequested call.
     */
    private fun show3dsDialog(dialog: ThreeDsDialog) {
        dialog.isCancelable = false
        dialog.setPaymentManager(Indigo.getAppComponent().paymentManager())
        var resultReported = false
        dialog.setListener(object : ThreeDsDialog.ThreeDsListener {
            override fun onUriReceived(uri: Uri) {
                resultReported = true
                presenter.onPaymentUriReceived(uri)
                dismissThreeDs()
            }

            override fun onCancelled() {
                resultReported = true
                presenter.onBillingInfoRequested()
                dismissThreeDs()
            }
        })
        // A dismissal after no listener result is reported to the presenter as a cancel.
        dialog.setOnDismissListener { if (!resultReported) presenter.onBillingInfoRequested() }
        // Stored so the listener callbacks can close this dialog through dismissThreeDs.
        threeDsDialog = dialog
        dialog.show(supportFragmentManager, "MY_PURCHASE_3DS_DIALOG")
    }

    private fun dismissThreeDs() = threeDsDialog?.dismiss()

    private fun dismissVehicleChooser() = vehicleChooserDialog?.dismiss()

    /**
     * Called only for request 400 with RESULT_OK. That is the same 400 passed to GooglePayHelper
     * in createPresenter. A null intent, or an intent from which PaymentData.getFromIntent reads
     * no payment data, produces no presenter call.
     */
    private fun handleCarParkResult(intent: Intent?) {
        if (intent == null) {
            return
        }
        val paymentData = PaymentData.getFromIntent(intent)
        if (paymentData != null) {
            presenter.onPaymentDataReceived(paymentData)
        }
    }

    private fun disableTotals() {
        with(binding) {
            tvPriceBreakdownView.isClickable = false
            subtitleText.isClickable = false
        }
    }

    private fun enableTotals() {
        with(binding) {
            tvPriceBreakdownView.isClickable = true
            subtitleText.isClickable = true
        }
    }

    /**
     * The interactor gets a payment flow built from the payment manager with local storage and the
     * booking service. It also gets a GooglePayHelper bound to request code 400 and a
     * ReservationValidator. The presenter gets this activity as its view.
     */
    override fun createPresenter(): MyPurchaseBasePresenter {
        val components = Indigo.getAppComponent()
        val paymentFlow = components.paymentManager()
            .createPaymentFlow(components.localStorage(), components.bookingService())
        val interactor = MyPurchaseInteractor(
            components.bookingService(), components.userService(),
            paymentFlow, components.localStorage(),
            components.stringRepository(), components.preferencesStorage(),
            GooglePayHelper(this, 400),
            components.paymentManager(),
            components.analyticsService(),
            ReservationValidator(components.bookingService(), components.userService(),
                components.analyticsService())
        )
        return MyPurchasePresenter(this, interactor, components.userService(),
            components.bookingService(), components.preferencesStorage(), components.analyticsService())
    }

    override fun setupViews() {
        // Starts the presenter with its declared initial state under this activity's tag.
        initPresenter(this, MyPurchaseActivity.TAG, MyPurchaseBasePresenter.initialState)
    }

    override fun showDurationOption(parkingTime: ParkingTime, index: Int) =
        binding.pdvDurationPurchaseView.setParkingTime(parkingTime, index)

    override fun showDurationPicker() {
        val parkingView = binding.ppvParkingPurchaseItem
        parkingView.resetProduct()
        parkingView.showProductChooser()
    }

    override fun showEmptyState() {
        with(binding) {
            ppvParkingPurchaseItem.disable()
            pivCarParkPurchaseItem.disable()
            pdvDurationPurchaseView.disable()
            pivVehiclePurchaseItem.disable()
            pivInboundFlightNumberField.disable()
            pivOutboundFlightNumberField.disable()
            pivPaymentMethodPurchaseItem.disable()
            pivDeliveryAddressPurchaseItem.disable()
            disableTotals()
        }
    }

    /**
     * The text the user enters is passed to presenter.addInboundFlightNumber.
     */
    override fun showPaymentStep() {
        TextInputDialog(
            context = this,
            title = getString(R.string.payment_promo_dialog_title),
            message = getString(R.string.payment_promo_dialog_message),
            listener = presenter::addInboundFlightNumber,
            buttonText = getString(R.string.payment_promo_dialog_apply_button)
        ).show()
    }

    /**
     * Request 1450 is shared by the edit wheel, the calendar with options, the duration picker and
     * the duration wheel. Every RESULT_OK for it calls onPromoOpened, so the presenter cannot tell
     * which screen answered.
     */
    override fun showEditPaymentMethod() =
        startActivityForResult(DurationWheelActivity.createEditIntent(this), 1450)

    /**
     * A RESULT_OK for request 333 calls onPurchaseCompleted. The vehicle chooser's add action also
     * opens this screen.
     */
    override fun showPurchaseHistory() =
        startActivityForResult(Intent(this, AccountAddVehicleActivity::class.java), 333)

    override fun showVehicleItem() = binding.pivVehiclePurchaseItem.makeVisible()

    /**
     * With the slider shown, its success animation plays and its end makes the presenter call
     * (onSwipeConfirmed). With it gone (the Google Pay layout), confirmation goes straight to the
     * same presenter call.
     */
    override fun confirmPurchase() {
        // The check depends on which layout is showing. hideReservationOptions hides the slider
        // and shows the Google Pay frame, and showPassExpired does the reverse.
        with(binding) {
            if (psMyPurchase.isVisible()) {
                psMyPurchase.showSwipeHint()
            } else {
                presenter.onPixPaymentRequested()
            }
        }
    }

    override fun showRefundInfo() = binding.pivDeliveryAddressPurchaseItem.clearText()

    /**
     * Same dialog shape as showPaymentStep, but the entered text goes to
     * presenter.addOutboundFlightNumber.
     */
    override fun showDiscountPrompt() {
        TextInputDialog(
            context = this,
            title = getString(R.string.payment_promo_error_dialog_title),
            message = getString(R.string.payment_promo_error_dialog_message),
            listener = presenter::addOutboundFlightNumber,
            buttonText = getString(R.string.payment_promo_error_dialog_apply_button)
        ).show()
    }

    override fun showPromoMessage(message: String) = showMessage(message)

    /**
     * A null message falls back to the generic promo error string.
     */
    override fun showPromoCodeStateError(message: String?) =
        binding.ppvParkingPurchaseItem.showPromoCodeError(
            message ?: getString(R.string.purchase_promo_error_message)
        )

    override fun showPriceLabel(address: String) = binding.pivDeliveryAddressPurchaseItem.setText(address)

    override fun showPaymentMethod(paymentMethod: PaymentMethod) =
        binding.pivPaymentMethodPurchaseItem.setText(paymentMethod.paymentNameShort)

    override fun showPaymentSuccess() = binding.ppvParkingPurchaseItem.clearPromoCode()

    /**
     * Disables both purchase controls together. hideQrCode is the call that re-enables the same
     * pair.
     */
    override fun showBookingConfirmed() {
        with(binding) {
            psMyPurchase.isEnabled = false
            payButton.setButtonEnabled(false)
        }
    }

    override fun showReservationOptions() = binding.pdvDurationPurchaseView.showDefaultParkingTime()

    override fun showCheckoutError() = binding.flMyPurchaseProgress.makeGone()

    override fun showRetryOption() = showMessageRes(R.string.purchase_retry_message)

    override fun showPurchaseErrorMessage() = showMessageRes(2132017968)

    override fun showGenericErrorMessage() = showMessageRes(2132017967)

    override fun showPromoCodeErrorMessage() = showMessageRes(R.string.purchase_promo_error_message)

    override fun showProgress() = binding.psMyPurchase.reset()

    override fun show3dsForm(string3DForm: String) =
        show3dsDialog(ThreeDsDialog.fromForm(string3DForm))

    override fun showLoadingDialog() = startActivity(Intent(this, SignUpAddressActivity::class.java))

    override fun hideCheckoutLoading() = startActivity(
        LoginActivity.createIntent(
            context = this,
            withBack = false,
            getRate = true)
    )

    override fun setPaymentEnabled(enabled: Boolean) =
        binding.ppvParkingPurchaseItem.setPromoCodeApplyEnabled(enabled)

    /**
     * Each button makes one presenter call. An AlertDialog is cancelable by default, so closing it
     * with back makes neither call.
     */
    override fun showCancelDialog() =
        AlertDialog.Builder(this)
            .setTitle(R.string.purchase_weather_alert_title)
            .setMessage(R.string.purchase_weather_alert_message)
            .setPositiveButton(R.string.purchase_keep_button) { _, _ ->
                presenter.onChangeProductClicked()
            }
            .setNegativeButton(R.string.purchase_change_duration_button) { _, _ ->
                presenter.onChangeDurationClicked()
            }
            .create().show()

    /**
     * The value is used as a string resource id, so it must be a valid string resource or
     * getString throws.
     */
    override fun showTabPosition(tabPosition: Int) =
        binding.ppvParkingPurchaseItem.showPromoCodeError(getString(tabPosition))

    override fun showCancelMessage(carParkId: String) =
        startActivity(EventChooserActivity.createIntent(this, carParkId))

    override fun showDiscount() = binding.payButton.setStateLoading(false)

    /**
     * Evaluates to Unit when no options dialog has been shown yet, so the expression still matches
     * the interface's return type.
     */
    override fun hideDiscount() = paymentMethodsDialog?.dismiss() ?: Unit

    /**
     * A RESULT_OK for request 332 calls onParkingTypeChanged. The options dialog's first callback
     * also reaches this screen.
     */
    override fun hideSavedCards() = startActivityForResult(
        AccountAddCreditCardActivity.createIntent(this), 332
    )

    override fun showQrCode() = binding.promocodePurchaseItem.makeGone()

    override fun hideQrCode() {
        with(binding) {
            psMyPurchase.isEnabled = true
            payButton.setButtonEnabled(true)
        }
    }

    override fun showRetry() = binding.pivOutboundFlightNumberField.makeVisible()

    /**
     * On RESULT_OK for request 401, the FORMATTED_PRICE and PROMOCODE string extras of the result
     * are passed on. Either is null if the result intent or that extra is missing.
     */
    override fun hideRefundInfo() =
        startActivityForResult(PromoCodeActivity.createIntent(this), 401)

    override fun showRefundSuccess() = binding.pivPaymentMethodPurchaseItem.makeVisible()

    override fun unlockVehicleItem() = binding.pivVehiclePurchaseItem.setLocked(false)

    override fun lockVehicleItem() = binding.pivVehiclePurchaseItem.setLocked(true)

    override fun lockPaymentMethod() = binding.pivPaymentMethodPurchaseItem.setLocked(true)

    override fun unlockPaymentMethod() = binding.pivPaymentMethodPurchaseItem.setLocked(false)

    override fun showInboundFlightNumberField() = binding.pivInboundFlightNumberField.makeVisible()

    override fun showDurationView() = binding.pdvDurationPurchaseView.makeVisible()

    override fun showTotalPriceContainer() = binding.llTotalPriceContainer.makeVisible()

    override fun hideKeyboard() = AndroidUtils.instance.hideKeyboard(this)

    /**
     * Opens single-date selection with the given time, and reuses request 1450.
     */
    override fun showCalendar(time: ParkingTime?) =
        startActivityForResult(
            CalendarActivity.createIntentWithOptions(this, CalendarAdapter.SelectionType.SINGLE, time), 1450
        )

    /**
     * With a null promo code the item is cleared. With a promo code and discount "10%", the item
     * shows purchase_promo_fee_text formatted with "10%". With a promo code but no discount, it
     * shows purchase_value_message. In all three cases promo entry is disabled and the item is
     * made visible.
     */
    override fun showParkingDetails(discount: String?, promoCode: String?) {
        if (promoCode != null) {
            binding.promocodePurchaseItem.setText(
                discount?.let { getPromoText(it) } ?: getString(R.string.purchase_value_message)
            )
        } else {
            binding.promocodePurchaseItem.clearText()
        }
        binding.ppvParkingPurchaseItem.setPromoCodeEnabled(false)
        binding.promocodePurchaseItem.makeVisible()
    }

    override fun showValidityInfo() {
        with(binding) {
            tvPriceBreakdownView.makeVisible()
            subtitleText.isEnabled = true
        }
    }

    override fun showReservationType(reservationType: ReservationType) =
        startActivityForResult(ProductChooserActivity.createIntent(this, reservationType), 320)

    override fun showReservationId(locationName: String) = binding.pivCarParkPurchaseItem.setText(locationName)

    override fun showSummary(challengeURL3DS: String, challengeData3DS: String) =
        show3dsDialog(ThreeDsDialog.fromChallenge(challengeURL3DS, challengeData3DS))

    override fun hideSummary() = binding.pivDeliveryAddressPurchaseItem.setLocked(true)

    /**
     * Request 331 is the one code whose non-OK result finishes the activity. A RESULT_OK calls
     * onPromoOpened.
     */
    override fun showDiscountApplied() {
        startActivityForResult(CalendarActivity.createIntent(
            context = this, calendarSelectionType = CalendarAdapter.SelectionType.SINGLE
        ), 331)
    }

    /**
     * Re-enables the same items, in the same order, that showEmptyState disables, and also
     * restores clickability of the totals.
     */
    override fun hidePromoCodeSection() {
        with(binding) {
            ppvParkingPurchaseItem.enable()
            pivCarParkPurchaseItem.enable()
            pdvDurationPurchaseView.enable()
            pivVehiclePurchaseItem.enable()
            pivInboundFlightNumberField.enable()
            pivOutboundFlightNumberField.enable()
            pivPaymentMethodPurchaseItem.enable()
            pivDeliveryAddressPurchaseItem.enable()
            enableTotals()
        }
    }

    override fun showReservation(reservationType: ReservationType, rateName: String) =
        binding.ppvParkingPurchaseItem.showProduct(reservationType, rateName)

    override fun showDiscount(discount: String) = binding.ppvParkingPurchaseItem.showPromoDiscount(discount)

    override fun showReservationDetails(reservationType: ReservationType, eventName: String,
                                        rateName: String) =
        binding.ppvParkingPurchaseItem.setEventProduct(reservationType, eventName, rateName)

    override fun hideReservationOptions() {
        with(binding) {
            psMyPurchase.makeGone()
            flGPayButton.makeVisible()
        }
    }

    /**
     * The HTML string is loaded into a WebView with a null base URL. The dialog is not cancelable,
     * so only the OK button closes it.
     */
    override fun showTicketNumber(data: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.purchase_success)
        builder.setCancelable(false)
        val webView = WebView(this)
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
        builder.setView(webView)
        builder.setPositiveButton(R.string.general_ok) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    override fun showSuccessBanner() = binding.pivDeliveryAddressPurchaseItem.makeGone()

    override fun openDurationPicker() =
        startActivityForResult(DurationPickerActivity.create(this), 1450)

    /**
     * Activity.RESULT_OK is -1, so any other code takes the first branch. For request 500 the
     * custom codes 1 and 2 arrive there and choose between two presenter calls. Request 400 passes
     * its non-OK code, such as RESULT_CANCELED (0), to onItemSelected. Non-OK results for any
     * other request are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 331) {
                finish()
            } else when (requestCode) {
                400 -> presenter.onItemSelected(resultCode)
                500 -> when (resultCode) {
                    1 -> presenter.onPromoCodeRequested()
                    2 -> presenter.onPromoOpened()
                }
            }
        } else when (requestCode) {
            331 -> presenter.onPromoOpened()
            320 -> presenter.onDiscountRemoved()
            333 -> presenter.onPurchaseCompleted()
            400 -> handleCarParkResult(data)
            401 -> presenter.onFlightInfoEntered(
                data?.getStringExtra("FORMATTED_PRICE"),
                data?.getStringExtra("PROMOCODE")
            )
            1450 -> presenter.onPromoOpened()
            // Request 600 comes from openBoletoInfo.
            600 -> presenter.onAutoRenewRequested()
            332 -> presenter.onParkingTypeChanged()
        }

        // The superclass is called after the routing, for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showTermsPrompt() = binding.pivVehiclePurchaseItem.makeGone()

    override fun showPassItems(vehicles: List<ReservationVehicle>) =
        binding.pivVehiclePurchaseItem.setText(ReservationDataMapper.getStringOfVehicles(this, vehicles))

    override fun showAddons() = binding.pivDeliveryAddressPurchaseItem.makeVisible()

    override fun hideAddons() = binding.pdvDurationPurchaseView.clearParkingTime()

    /**
     * Any open options dialog is dismissed before the new one replaces it. The first callback
     * closes this dialog and opens the add-card screen under request 332. The second forwards the
     * chosen method. The last two both open the boleto info screen under request 600.
     */
    override fun showPaymentOptions(paymentMethods: List<PaymentMethod>, default: PaymentMethod?) {
        paymentMethodsDialog?.dismiss()
        val dialog = PaymentMethodDialog(
            this,
            paymentMethods,
            default,
            {
                hideDiscount()
                hideSavedCards()
            },
            { payment -> presenter.selectPaymentMethod(payment) },
            { openBoletoInfo() },
            { openBoletoInfo() }
        )
        paymentMethodsDialog = dialog
        dialog.show()
    }

    /**
     * The yes/no answer is forwarded as a Boolean to onAutoRenewChanged.
     */
    override fun showPassEmpty() = BooleanChoiceDialog(
        context = this,
        listener = object : BooleanChoiceDialog.BooleanChoiceListener {
            override fun onResult(result: Boolean) =
                presenter.onAutoRenewChanged(result)
        }
    ).show()

    override fun hidePassEmpty() = binding.pivDeliveryAddressPurchaseItem.setLocked(false)

    /**
     * A null or empty name clears the outbound field instead of setting it to an empty text.
     */
    override fun showPassName(name: String?) {
        with(binding.pivOutboundFlightNumberField) {
            if (name.isNullOrEmpty()) clearText() else setText(name)
        }
    }

    override fun showPassExpired() {
        with(binding) {
            flGPayButton.makeGone()
            psMyPurchase.makeVisible()
        }
    }

    override fun showParkingPass(parkingPassInfo: ParkingPassParcel, expired: Boolean) =
        startActivity(ThankYouActivity.createIntent(this, parkingPassInfo, expired))

    override fun showPixPayment(data: PixPurchaseQrCodeDomainModel) =
        startActivity(PixPurchaseActivity.createIntent(this, data))

    override fun showPixSuccess() =
        startActivityForResult(DurationWheelActivity.createIntent(this), 1450)

    override fun showPassRemoved() = binding.ppvParkingPurchaseItem.refreshAdditionalServices()

    override fun hidePassOptions() =
        startActivityForResult(MostPopularProductActivity.createIntent(this), 500)

    override fun hideCheckoutError() = binding.flMyPurchaseProgress.makeVisible()

    /**
     * Same rule as showPassName, applied to the inbound field.
     */
    override fun showInvoice(invoice: String?) {
        with(binding.pivInboundFlightNumberField) {
            if (invoice.isNullOrEmpty()) clearText() else setText(invoice)
        }
    }

    /**
     * The fragment is shown under the tag the fragment class itself declares.
     */
    override fun showErrorBanner() {
        val dialog = ParkYouGoDialogFragment.create()
        val tag = ParkYouGoDialogFragment.tag

        dialog.show(supportFragmentManager, tag)
    }

    override fun hideErrorBanner() = binding.pivInboundFlightNumberField.makeGone()

    /**
     * Public, and called from both boleto callbacks in showPaymentOptions. A RESULT_OK for request
     * 600 calls onAutoRenewRequested.
     */
    fun openBoletoInfo() =
        startActivityForResult(Intent(this, BoletoPaymentInfoActivity::class.java), 600)

    override fun hidePriceBreakdown() = startActivity(PriceBreakdownActivity.createIntent(this))

    /**
     * The list is set before the services section is shown, so the section first appears with
     * these items.
     */
    override fun setupAdditionalServiceLists(itemsList: ArrayList<ParkingFeeItemResponse>) {
        with(binding.ppvParkingPurchaseItem) {
            setupAdditionalServiceLists(itemsList)
            showAdditionalServices()
        }
    }

    override fun showPromoCodeSection() = binding.pivOutboundFlightNumberField.makeGone()

    override fun setReservationTypeButtonState(reservationTypeButtonState: ReservationTypeButtonState) {
        binding.ppvParkingPurchaseItem.reservationTypeButtonState = reservationTypeButtonState
    }

    /**
     * Existing type buttons are reset before they are shown again with the new enabled flag.
     */
    override fun setCheckoutEnabled(enabled: Boolean) {
        with(binding.ppvParkingPurchaseItem) {
            resetReservationTypes()
            showReservationTypes(enabled)
        }
    }

    /**
     * The promo code is captured by the positive button and passed to onPromoCodeApplied. The
     * negative button only closes the dialog.
     */
    override fun showCarParkAddress(promoCode: String) {
        AlertDialog.Builder(this)
            .setMessage(R.string.different_areas_dialog_message)
            .setPositiveButton(R.string.different_areas_dialog_positive_button) { _, _ ->
                presenter.onPromoCodeApplied(promoCode)
            }
            .setNegativeButton(R.string.different_areas_dialog_negative_button) { _, _ -> }
            .create().show()
    }

    /**
     * A null car park opens nothing.
     */
    override fun showCarParkInfo(carPark: CarPark?) {
        carPark?.let { startActivity(CarParkActivity.createIntent(this, it, false)) }
    }

    override fun showVehicleChooser(
        availableVehicles: List<ReservationVehicle>,
        selectedVehicles: List<ReservationVehicle>,
        count: Int
    ) {
        // Any earlier chooser is closed before a new one is created.
        dismissVehicleChooser()
        // The factory result is nullable. When it is null, nothing is shown and the stored
        // reference becomes null. The first callback closes the chooser and opens the add-vehicle
        // screen under request 333. The second closes it and forwards the selection.
        val dialog = ChooseVehicleDialogFactory.createVehicleDialog(
            this, availableVehicles, selectedVehicles, count,
            {
                dismissVehicleChooser()
                showPurchaseHistory()
            },
            { selected ->
                dismissVehicleChooser()
                presenter.onVehiclesSelected(selected)
            }
        )
        vehicleChooserDialog = dialog
        dialog?.show()
    }

    override fun close() = finish()

    private fun getPromoText(promoCode: String) =
        getString(R.string.purchase_promo_fee_text, promoCode)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after a launched screen returns. On Android,
        // onActivityResult is delivered before onResume, so the presenter sees the result first.
        presenter.onViewResumed()
    }

    override fun setTotalPrice(totalPrice: String) {
        binding.subtitleText.text = totalPrice
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set first, so every binding view exists before any setup touches it.
        setContentView(binding.root)
        presenter.onServiceOpened()
        // Runs after onServiceOpened, so any visibility that call changes synchronously on these
        // views is overwritten by the initial state.
        setupInitialState()
        setupToolbar()
        setupClickListeners()
        setupSliderListener()
        setupLoadingSlider()
        registerLayoutListener()
        // Handled last, so the presenter calls triggered by launch flags run after all listeners
        // are attached.
        handleIntentExtras()
    }

    /**
     * The superclass is not called, so back closes the screen only if the presenter calls close.
     */
    override fun onBackPressed() = presenter.onChangeCreditCardClicked()
}
