/*
 * Shows a subscription purchase preview and hands the parking time, rate and car park from its
 * launching intent to a presenter, which drives the screen through the SubscriptionConfirmView
 * callbacks implemented here. Row clicks, the toolbar back button, slider swipes and
 * price-breakdown links each forward to one presenter method. The presenter calls back to fill
 * rows, toggle visibility or enablement, and open other screens. Results come back either through
 * two ActivityResult launchers or through request codes matched in onActivityResult; each decodes
 * a Serializable extra and passes it on to the presenter.
 */
package com.evdatec.ui.subscriptionpreview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.binding.PurchaseDetailsBinding
import app.payment.ui.PaymentMethodDialog
import app.ui.dialog.TitledDialog
import app.util.LocaleUtils
import formatter.DateRangeFormatter
import com.evdatec.model.mapper.ReservationDataMapper
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.CalendarAdapter
import com.evdatec.core.extensions.letIfNotNull
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.mypurchase.PurchaseSlider
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.reservation.ParkingTime
import app.storage2.ReservationVehicle
import com.evdatec.domain.model.subscription.DeliveryAddressItemDomainModel
import com.evdatec.domain.model.subscription.DeliveryType
import com.evdatec.domain.model.subscription.SubscriptionPriceDomainModel
import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel
import com.evdatec.model.subscription.InvoiceViewData
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.accessoptions.AccessOptionsActivity
import com.evdatec.ui.accountpage.accountaddcreditcard.AccountAddCreditCardActivity
import com.evdatec.ui.accountpage.accountaddvehicle.AccountAddVehicleActivity
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.confirmation.ThankYouActivity
import com.evdatec.ui.dialog.choosevehicle.ChooseVehicleDialogFactory
import com.evdatec.ui.login.LoginActivity
import com.evdatec.ui.reservation.calendar.CalendarActivity
import com.evdatec.ui.signup.address.SignUpAddressActivity
import com.evdatec.ui.subscriptioncarpark.SubscriptionCarParkActivity
import com.evdatec.ui.subscriptionpreview.pricebreakdown.SubscriptionPriceBreakdownActivity
import com.evdatec.ui.subscriptionpreview.termsandconditions.SubscriptionTermsActivity
import com.evdatec.ui.subscriptionproducts.SubscriptionProductsActivity

/**
 * The presenter type is SubscriptionPreviewPresenter2, but createPresenter returns a
 * SubscriptionPreviewPresenter4 that wraps a SubscriptionPreviewPresenter3.
 */
class SubscriptionPreviewActivity : BrightnessBaseActivity<SubscriptionPreviewPresenter2>(), SubscriptionConfirmView {

    companion object {
        private val TAG = SubscriptionPreviewActivity::class.java.simpleName

        /**
         * The three extra keys must stay identical to those read back with getSerializableExtra in
         * getParkingTime, getSubscriptionRate and getSubscriptionCarPark; a mismatch makes those
         * getters return null.
         */
        fun newIntent(
            context: Context,
            time: ParkingTime,
            rate: SubscriptionRateDomainModel,
            carPark: SubscriptionCarPark
        ): Intent {
            return Intent(
                context,
                SubscriptionPreviewActivity::class.java
            ).apply {
                putExtra("subscription_parking_time", time)
                putExtra("subscription_parking_product_rate", rate)
                putExtra("subscription_parking", carPark)
            }
        }
    }

    /**
     * Inflated on first access with no synchronization, so it must only be touched on the UI
     * thread. setContentView in onCreate is its first access, because the listener and launcher
     * properties do not read it while initializing.
     */
    private val binding: PurchaseDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        PurchaseDetailsBinding.inflate(layoutInflater)
    }
    /**
     * Reassigned on every showPaymentOptions call so that showPolicyDialog can dismiss whichever
     * dialog is current; it stays null until the first one is shown.
     */
    private var paymentMethodDialog: PaymentMethodDialog? = null
    /**
     * Holds the latest vehicle chooser so that showPlanChoices and the dialog callbacks can
     * dismiss it before replacing or leaving it.
     */
    private var chooseVehicleDialog: TitledDialog? = null

    /**
     * These helpers take the activity explicitly so that code inside object expressions, where
     * `this` is the listener, can reach the binding and presenter.
     */
    private fun getBindingOf(activity: SubscriptionPreviewActivity): PurchaseDetailsBinding =
        activity.binding

    private fun getPresenterOf(activity: SubscriptionPreviewActivity) =
        activity.presenter

    /**
     * The safe call makes this a no-op when no vehicle dialog has been created yet.
     */
    private fun dismissChooseVehicleDialog() {
        chooseVehicleDialog?.dismiss()
    }

    private fun closeChooseVehicleDialog(activity: SubscriptionPreviewActivity) {
        activity.dismissChooseVehicleDialog()
    }

    /**
     * Known delivery types map to localized labels. Any other value falls to the else branch,
     * which shows the item's own title, or an empty string when the title is null.
     */
    private fun getDeliveryTypeLabel(item: DeliveryAddressItemDomainModel): String {
        return when (item.type) {
            DeliveryType.DIGITAL -> getString(R.string.delivery_type_digital)
            DeliveryType.PICK_UP -> getString(R.string.delivery_type_pick_up)
            DeliveryType.EXPRESS -> getString(R.string.delivery_type_express)
            DeliveryType.STANDARD -> getString(R.string.delivery_type_standard)
            else -> item.title.orEmpty()
        }
    }

    /**
     * Each click handler below ignores the clicked view and forwards to exactly one presenter
     * method. Which binding row triggers which handler is set in setupListeners and
     * bindBottomButtons.
     */
    private fun onEditPlanClick(activity: SubscriptionPreviewActivity, view: View) {
        getPresenterOf(activity).showSuccess()
    }

    private fun onBackClick(activity: SubscriptionPreviewActivity, view: View) {
        getPresenterOf(activity).showPaymentScreen()
    }

    private fun onEditProductClick(activity: SubscriptionPreviewActivity, view: View) {
        getPresenterOf(activity).navigateBack()
    }

    private fun onEditVehicleClick(activity: SubscriptionPreviewActivity, view: View) {
        getPresenterOf(activity).dismissDialog()
    }

    private fun onEditDateClick(activity: SubscriptionPreviewActivity, view: View) {
        getPresenterOf(activity).onConfirmClicked()
    }

    private fun onEditCarParkClick(activity: SubscriptionPreviewActivity, view: View) {
        getPresenterOf(activity).showTermsAndConditions()
    }

    private fun onPaymentClick(activity: SubscriptionPreviewActivity, view: View) {
        getPresenterOf(activity).showCheckout()
    }

    private fun onTermsClick(activity: SubscriptionPreviewActivity, view: View) {
        getPresenterOf(activity).showCarParkList()
    }

    /**
     * Unlike the other handlers, this one never reaches the presenter; it only hides the tooltips
     * on productDescription.
     */
    private fun onSubmitClick(binding: PurchaseDetailsBinding, view: View) {
        binding.productDescription.hideTooltips()
    }

    private fun onDeliveryClick(activity: SubscriptionPreviewActivity, view: View) {
        getPresenterOf(activity).showLoading()
    }

    /**
     * Only RESULT_OK enables purchasing. A cancelled or other result leaves the presenter's
     * purchase state untouched.
     */
    private fun handleTermsResult(activity: SubscriptionPreviewActivity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            getPresenterOf(activity).setPurchaseEnabled(true)
        }
    }

    /**
     * Each guard returns silently, so the presenter hears nothing unless all three hold: an OK
     * result, non-null data, and an extra of the right type.
     */
    private fun handleAccessOptionResult(activity: SubscriptionPreviewActivity, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        val data = result.data ?: return
        // API 33 and later use the typed overload. Older versions use the deprecated untyped call
        // plus a safe cast, so an extra of another type becomes null and hits the return below.
        val addressDomainModel = if (Build.VERSION.SDK_INT < 33) {
            @Suppress("DEPRECATION")
            data.getSerializableExtra("extra_access_option") as? DeliveryAddressItemDomainModel
        } else {
            data.getSerializableExtra("extra_access_option", DeliveryAddressItemDomainModel::class.java)
        } ?: return

        getPresenterOf(activity).selectDeliveryAddress(addressDomainModel)
    }

    override fun showAddressMissing() {
        // Launched with request code 1234 and true passed to createIntent.
        startActivityForResult(SignUpAddressActivity.createIntent(this, true), 1234)
    }

    /**
     * Swipe start stops the scroll view from intercepting touches, so vertical scrolling cannot
     * steal the horizontal swipe. End and abort give interception back, and abort also calls
     * showDeliveryAddresses. Only a completed swipe reaches hidePurchaseSummary. Inside this
     * object `this` is the listener, hence the qualified this@ references.
     */
    private val purchaseSliderListener = object : PurchaseSlider.SwipeListener {
        override fun onSwipeComplete() {
            getPresenterOf(this@SubscriptionPreviewActivity).hidePurchaseSummary()
        }

        override fun onSwipeAbort() {
            getBindingOf(this@SubscriptionPreviewActivity).scrollView.requestDisallowInterceptTouchEvent(
                false
            )
            getPresenterOf(this@SubscriptionPreviewActivity).showDeliveryAddresses()
        }

        override fun onSwipeStart() {
            getBindingOf(this@SubscriptionPreviewActivity).scrollView.requestDisallowInterceptTouchEvent(
                true
            )
        }

        override fun onSwipeEnd() {
            getBindingOf(this@SubscriptionPreviewActivity).scrollView.requestDisallowInterceptTouchEvent(
                false
            )
        }
    }
    /**
     * Both launchers are registered as property initializers, that is during construction, because
     * registerForActivityResult must run before the activity reaches STARTED.
     */
    private val termsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleTermsResult(this, it)
    }
    private val accessOptionsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleAccessOptionResult(this, it)
        }

    /**
     * The routing is durationInfo to showTermsAndConditions, vatInfo to showCarParkList, priceInfo
     * to showCheckout, expiryInfo to showLoading, totalInfo to onConfirmClicked, tariffInfo to
     * navigateBack and zoneInfo to showSuccess, all on the presenter.
     */
    private fun setupListeners() {
        binding.durationInfo.setOnClickListener { onEditCarParkClick(this, it) }
        binding.vatInfo.setOnClickListener { onTermsClick(this, it) }
        binding.priceInfo.setOnClickListener { onPaymentClick(this, it) }
        binding.expiryInfo.setOnClickListener { onDeliveryClick(this, it) }
        binding.totalInfo.setOnClickListener { onEditDateClick(this, it) }
        binding.tariffInfo.setOnClickListener { onEditProductClick(this, it) }
        binding.zoneInfo.setOnClickListener { onEditPlanClick(this, it) }
        binding.slider.setListener(purchaseSliderListener)
        // The error view's retry button calls the presenter's showError.
        binding.productError.onRetryButtonClicked = { getPresenterOf(this).showError() }
    }

    private fun bindBottomButtons() {
        // A tap on detailsLayout only hides tooltips, while a tap on vehicleInfo reaches the
        // presenter's dismissDialog, which calls back into dismissDialog here and finishes the
        // activity.
        binding.detailsLayout.setOnClickListener { onSubmitClick(binding, it) }
        binding.vehicleInfo.setOnClickListener { onEditVehicleClick(this, it) }
    }

    /**
     * A null text is replaced by the purchase_confirmed string before reaching the base class, so
     * the base method never receives null from here.
     */
    override fun showConfirmationText(text: String?) {
        val confirmText = text ?: getString(R.string.purchase_confirmed)
        super.showConfirmationText(confirmText)
    }

    /**
     * Only the back button is shown; it routes to onBackClick and from there to the presenter's
     * showPaymentScreen.
     */
    private fun setupToolbar() {
        val toolbar = binding.toolbar
        toolbar.setCloseButtonVisibility(false)
        toolbar.setBackButtonVisibility(true)
        toolbar.setClearButtonVisibility(false)
        toolbar.setOnBackButtonClickListener { onBackClick(this, it) }
    }

    override fun showLoading() {
        // Opens the add-vehicle screen with request code 1000. On RESULT_OK, onActivityResult
        // reads EXTRA_ADDED_VEHICLE_ID from the result and passes it to presenter.showMessage.
        val intent = Intent(this, AccountAddVehicleActivity::class.java)
        startActivityForResult(intent, 1000)
    }

    override fun setConfirmEnabled(isVisible: Boolean) {
        // This toggles the visibility of the expiryInfo row, not whether it is enabled.
        binding.expiryInfo.isVisible = isVisible
    }

    override fun showTermsError() {
        // Re-enables the same seven rows that showCardExpired disables. zoneInfo is not touched by
        // either method.
        with(binding) {
            vatInfo.isEnabled = true
            priceInfo.isEnabled = true
            expiryInfo.isEnabled = true
            durationInfo.isEnabled = true
            tariffInfo.isEnabled = true
            totalInfo.isEnabled = true
            vehicleInfo.isEnabled = true
        }
    }

    override fun setTermsChecked(checked: Boolean) {
        // The purchase slider can only be swiped while this flag is true.
        binding.slider.isEnabled = checked
    }

    override fun showPaymentMethod(method: PaymentMethod) {
        // Only a CreditCard updates vatInfo, as card type and short name joined by one space. Any
        // other PaymentMethod leaves the row's previous text.
        val card = method as? CreditCard

        card?.let {
            binding.vatInfo.setText(it.cardType + " " + it.paymentNameShort)
        }
    }

    override fun setupViews() {
        // Both this activity's TAG and the presenter's TAG are passed to initPresenter.
        initPresenter(this, TAG, SubscriptionPreviewPresenter2.TAG)
    }

    override fun showSubscriptionSummary(
        credentialTypeList: List<String>,
        deliveryPrice: String?,
        deduction: String?,
        processingFee: String?
    ) {
        // The result of this screen comes back through accessOptionsLauncher into
        // handleAccessOptionResult, which selects the returned delivery address.
        val intent: Intent =
            AccessOptionsActivity.createIntent(
                this,
                credentialTypeList,
                deliveryPrice,
                deduction,
                processingFee
            )
        accessOptionsLauncher.launch(intent)
    }

    override fun showPriceText(name: String) {
        binding.vehicleInfo.setText(name)
    }

    override fun showCarParkInfo(carPark: SubscriptionCarPark) {
        val intent = SubscriptionCarParkActivity.createIntent(this@SubscriptionPreviewActivity, carPark, true)
        startActivity(intent)
    }

    override fun showStartTime(date: ParkingTime) {
        // The row is written only when both the chosen start and end are non-null. Otherwise
        // totalInfo keeps whatever text it had.
        letIfNotNull(date.chosenFromDateTime, date.chosenToDateTime) { from, to ->
            binding.totalInfo.setText(DateRangeFormatter.format(this, from, to))
        }
    }

    override fun showParkingTime(parkingTime: ParkingTime?) {
        // Opens the calendar in single-selection subscription mode. The request code 3333 result
        // is decoded by getParkingTimeCalendar in onActivityResult.
        val intent = CalendarActivity.createIntentWithOptions(
            context = this,
            calendarSelectionType = CalendarAdapter.SelectionType.SINGLE,
            isSubscriptionFlow = true,
            parkingTime = parkingTime
        )
        startActivityForResult(intent, 3333)
    }

    override fun showVehicles(vehicles: List<ReservationVehicle>) {
        // An empty list clears the row. Otherwise the licence plates are joined into one string by
        // ReservationDataMapper.
        if (vehicles.isNotEmpty()) {
            binding.tariffInfo.setText(ReservationDataMapper.getStringOfVehiclesPlates(this, vehicles.map { it.licensePlate }))
        } else {
            binding.tariffInfo.clearText()
        }
    }

    override fun showDeliveryAddress(item: DeliveryAddressItemDomainModel) {
        // The type label becomes the primary text and the address the secondary text.
        binding.expiryInfo.setText(getDeliveryTypeLabel(item))
        binding.expiryInfo.setSecondaryText(item.address)
    }

    override fun showDiscountCode(locationId: String, governmentSubsidyAwarded: Boolean) {
        // The result goes to termsLauncher and then handleTermsResult, which enables purchasing
        // only on RESULT_OK.
        termsLauncher.launch(
            SubscriptionTermsActivity.createIntent(
                this,
                locationId,
                governmentSubsidyAwarded
            )
        )
    }

    override fun setLoading(isLoading: Boolean) {
        // The loading flag drives only the visibility of the shipping price inside
        // productDescription.
        binding.productDescription.setShippingPriceVisible(isLoading)
    }

    override fun showStatus(address: String) {
        binding.priceInfo.setText(address)
    }

    override fun showPaymentOptions(
        paymentMethods: List<PaymentMethod>,
        paymentMethod: PaymentMethod
    ) {
        // Any dialog already shown is dismissed first, so paymentMethodDialog always refers to the
        // newest one. Adding a card calls showAddressPicker, and choosing an item calls
        // onPaymentMethodSelected.
        showPolicyDialog()
        PaymentMethodDialog(
            context = this,
            paymentMethods = paymentMethods,
            selectedPaymentMethod = paymentMethod,
            addCardListener = {
                getPresenterOf(this).showAddressPicker()
            },
            onItemSelected = {
                getPresenterOf(this).onPaymentMethodSelected(it)
            }
        ).apply {
            paymentMethodDialog = this
            show()
        }
    }

    override fun showSubscriptionDetails(
        time: ParkingTime,
        carPark: SubscriptionCarPark,
        fromDeepLink: Boolean
    ) {
        // Only the deep-link path waits for a result, with request code 2121. onActivityResult
        // reads the returned rate and passes it to presenter.showRate. The other path starts the
        // screen without expecting anything back.
        if (fromDeepLink) {
            startActivityForResult(
                SubscriptionProductsActivity.newIntent(
                    this,
                    time,
                    carPark,
                    fromDeepLink
                ),
                2121
            )
        } else {
            startActivity(
                SubscriptionProductsActivity.newIntent(
                    this,
                    time,
                    carPark
                )
            )
        }
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.productDescription.setPriceVisible(isEnabled)
    }

    override fun showSubmitButton() {
        binding.productError.isVisible = false
    }

    override fun hideProgress() {
        // hideProgress and showSuccess below only toggle contentFrame between gone and visible.
        binding.contentFrame.makeGone()
    }

    override fun showSuccess() {
        binding.contentFrame.makeVisible()
    }

    override fun showRetryAction() {
        val context = this
        // Opens the login screen with isMainFlow set to true; this activity keeps running
        // underneath.
        val intent = LoginActivity.createIntent(
            context,
            isMainFlow = true
        )
        startActivity(intent)
    }

    override fun showEmptyPayment() {
        binding.slider.reset()
    }

    override fun dismissDialog() {
        // Finishes the whole activity, not just a dialog.
        finish()
    }

    override fun showCouponError(productName: String) {
        binding.durationInfo.setText(productName)
    }

    override fun showCouponCode(code: String?) {
        // The error view is shown in every case. A non-null code also goes to
        // showConfirmationText, so the purchase_confirmed fallback there is not used on this path.
        binding.productError.isVisible = true
        code?.let { code -> showConfirmationText(code) }
    }

    override fun showSecurityNotice() {
        showMessageRes(R.string.security_message)
    }

    private fun setupPriceBreakdownListeners() {
        // The next-month link calls showPaymentMethods and the prorata link calls
        // showSubscriptionConfirmation on the presenter.
        binding.productDescription.apply {
            onNextMonthPriceBreakdownClicked = {
                getPresenterOf(this@SubscriptionPreviewActivity).showPaymentMethods()
            }
            onProrataPriceBreakdownClicked = {
                getPresenterOf(this@SubscriptionPreviewActivity).showSubscriptionConfirmation()
            }
        }
    }

    override fun showPriceBreakdown(subscriptionPrice: SubscriptionPriceDomainModel) {
        // Each of the four prices is formatted to two decimals with the device's default locale,
        // for example 12.5 becomes "12.50" (or "12,50" where the comma is the separator), and then
        // inserted into the price_pound string.
        binding.productDescription.apply {
            shippingPrice =
                getString(
                    R.string.price_pound,
                    String.format("%.2f", subscriptionPrice.shippingPrice)
                )
            currentMonthPrice =
                getString(
                    R.string.price_pound,
                    String.format("%.2f", subscriptionPrice.currentMonthPrice)
                )
            totalPrice =
                getString(
                    R.string.price_pound,
                    String.format("%.2f", subscriptionPrice.priceWithShipping)
                )
            fullMonthPrice =
                getString(
                    R.string.price_pound,
                    String.format("%.2f", subscriptionPrice.nextMonthPrice)
                )
        }
    }

    override fun showWarning() {
        // Puts the slider into its completed state from code instead of by a user swipe.
        binding.slider.complete()
    }

    override fun showCarParkSummary(
        carPark: SubscriptionCarPark,
        deliveryType: String?,
        deductions: ArrayList<InvoiceViewData>?
    ) {
        // Starts the breakdown screen without expecting any result back.
        val intent = SubscriptionPriceBreakdownActivity.createIntent(
            this,
            carPark,
            deliveryType,
            deductions
        )
        startActivity(intent)
    }

    override fun createPresenter(): SubscriptionPreviewPresenter2 {
        // The inner SubscriptionPreviewPresenter3 gets the data services and app config.
        // SubscriptionPreviewPresenter4 wraps it together with this view, the user info, the
        // subscription config and a locale.
        val reservationManager = Indigo.getAppComponent().getReservationManager()
        val accountView = Indigo.getAppComponent().getAccountView()
        val portalApi = Indigo.getAppComponent().getPortalApi()
        val subscriptionApi = Indigo.getAppComponent().getSubscriptionApi()
        val appConfig = Indigo.getAppComponent().getConfigProvider().getAppConfig()
        val presenter: SubscriptionPreviewPresenter = SubscriptionPreviewPresenter3(
            reservationManager = reservationManager,
            accountManager = accountView,
            subscriptionsService = subscriptionApi,
            portalApi = portalApi,
            appConfig = appConfig
        )

        val userInfo = accountView.getUserInfo()
        val userInfoView = Indigo.getAppComponent().getAccountView()
        val subscriptionConfig = Indigo.getAppComponent().getConfigProvider().getAppConfig().subscriptionConfig
        // The device locale read from baseContext is passed through the app config's resolveLocale
        // before it reaches the presenter.
        val locale =
            Indigo.getAppComponent().getConfigProvider().getAppConfig()
                .resolveLocale(LocaleUtils.getLocale(baseContext))
        return SubscriptionPreviewPresenter4(
            this,
            presenter,
            userInfo,
            userInfoView,
            subscriptionConfig,
            locale
        )
    }

    override fun showPolicyDialog() {
        // Does nothing when no payment dialog has been created yet.
        paymentMethodDialog?.dismiss()
    }

    override fun setAutoRenew(isAutoRenew: Boolean) {
        binding.zoneInfo.setText(getString(R.string.auto_renew_enabled))
    }

    override fun showSavedToast() {
        // Opens the add-card screen with request code 777. On RESULT_OK, onActivityResult calls
        // presenter.showCancelDialog.
        val intent = AccountAddCreditCardActivity.createIntent(this)
        startActivityForResult(intent, 777)
    }

    override fun hideAutoRenew() {
        // finish right after starting the thank-you screen removes this preview from the back
        // stack.
        startActivity(ThankYouActivity.newIntent(this, true))
        finish()
    }

    override fun showCardExpired() {
        binding.vatInfo.isEnabled = false
        binding.priceInfo.isEnabled = false
        binding.expiryInfo.isEnabled = false
        binding.durationInfo.isEnabled = false
        binding.tariffInfo.isEnabled = false
        binding.totalInfo.isEnabled = false
        binding.vehicleInfo.isEnabled = false
    }

    override fun showPlanChoices(
        vehicles: List<ReservationVehicle>,
        parkingVehicles: List<ReservationVehicle>,
        availableVehiclesCount: Int
    ) {
        // The previous chooser is dismissed first, so two vehicle dialogs never stack. At most
        // availableVehiclesCount vehicles can be selected. Adding a vehicle closes the dialog and
        // opens the add-vehicle screen; a selection closes it and goes to showDeliveryOptions.
        dismissChooseVehicleDialog()
        chooseVehicleDialog = ChooseVehicleDialogFactory.createVehicleDialog(
            context = this,
            vehicles = vehicles,
            selectedVehicles = parkingVehicles,
            maxSelections = availableVehiclesCount,
            onAddVehicleCallback = {
                closeChooseVehicleDialog(this)
                showLoading()
            },
            onSelectedVehicleCallback = {
                closeChooseVehicleDialog(this)
                getPresenterOf(this).showDeliveryOptions(it)
            }
        )
        chooseVehicleDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first read of the lazy binding happens here, inflating the layout before any row or
        // listener is touched.
        setContentView(binding.root)

        // Any of the three extras may be null and is passed to the presenter as-is. The presenter
        // is asked for details before the toolbar and listeners are wired up.
        val parkingTime = getParkingTime()
        val productRate = getSubscriptionRate()
        val carPark = getSubscriptionCarPark()
        presenter.showSubscriptionDetails(parkingTime, productRate, carPark)
        setupToolbar()
        setupListeners()
        bindBottomButtons()
        setupPriceBreakdownListeners()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the time and rate are re-read from the new intent. setIntent is not called, so
        // getSubscriptionCarPark and the getters' defaults still read the original launch intent.
        intent?.let {
            val parkingTime: ParkingTime? = getParkingTime(it)
            val subscriptionRate: SubscriptionRateDomainModel? = getSubscriptionRate(it)

            presenter.showPurchaseSummary(parkingTime, subscriptionRate)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every branch needs RESULT_OK. For example, request 3333 with RESULT_CANCELED, or any
        // unmatched code, falls through to super. The 2121 branch reads the rate from the result's
        // Bundle with no API-level split, and a wrong type becomes null through the safe cast.
        when {
            requestCode == 2121 && resultCode == RESULT_OK -> {
                val rate: SubscriptionRateDomainModel? =
                    data?.extras?.getSerializable("subscription_parking_product_rate") as? SubscriptionRateDomainModel
                presenter.showRate(rate)
            }
            requestCode == 777 && resultCode == RESULT_OK -> {
                presenter.showCancelDialog()
            }
            requestCode == 3333 && resultCode == RESULT_OK -> {
                val parkingTime: ParkingTime? =
                    data?.let { getParkingTimeCalendar(it) }

                presenter.showParkingTime(parkingTime)
            }
            requestCode == 1000 && resultCode == RESULT_OK -> {
                val licensePlate: String? = data?.extras?.getString("EXTRA_ADDED_VEHICLE_ID")
                presenter.showMessage(licensePlate)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The default argument reads the activity's current intent. A missing extra, or one of another
     * type, gives null on every API level.
     */
    private fun getParkingTime(intent: Intent = getIntent()): ParkingTime? {
        val rate = if (Build.VERSION.SDK_INT < 33) {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("subscription_parking_time") as? ParkingTime
        } else {
            intent.getSerializableExtra("subscription_parking_time", ParkingTime::class.java)
        }
        return rate
    }

    /**
     * A null intent gives null without reading anything. Both API paths use the calendar screen's
     * key, not the key used by newIntent.
     */
    private fun getParkingTimeCalendar(intent: Intent? = null): ParkingTime? {
        val rate = if (Build.VERSION.SDK_INT < 33) {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("CALENDAR_PARKING_TIME_KEY") as? ParkingTime
        } else {
            intent?.getSerializableExtra(
                "CALENDAR_PARKING_TIME_KEY",
                ParkingTime::class.java
            )
        }
        return rate
    }

    /**
     * onNewIntent calls this with the new intent, while onCreate relies on the default.
     */
    private fun getSubscriptionRate(intent: Intent = getIntent()): SubscriptionRateDomainModel? {
        val rate = if (Build.VERSION.SDK_INT < 33) {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("subscription_parking_product_rate") as? SubscriptionRateDomainModel
        } else {
            intent.getSerializableExtra(
                "subscription_parking_product_rate",
                SubscriptionRateDomainModel::class.java
            )
        }
        return rate
    }

    /**
     * Unlike the other getters, this one always reads the activity's own intent, so a car park can
     * only come from the launch intent.
     */
    private fun getSubscriptionCarPark(): SubscriptionCarPark? {
        val rate = if (Build.VERSION.SDK_INT < 33) {
            @Suppress("DEPRECATION")
            getIntent().getSerializableExtra("subscription_parking") as? SubscriptionCarPark
        } else {
            getIntent().getSerializableExtra(
                "subscription_parking",
                SubscriptionCarPark::class.java
            )
        }
        return rate
    }
}
