/*
 * Shows subscription rates for a car park and time taken from the launching Intent, with a
 * promo-code panel, and sends each user action to a presenter that answers through the
 * SubscriptionProductsView methods. onResume reads the parking time, car park and preview flag
 * from the Intent extras and loads on every resume. Because of that, a time written back into the
 * Intent by the calendar result is what the next load sees. Two result launchers run the calendar
 * and login round trips and pass their results to the presenter. A chosen rate either ends this
 * screen with a result Intent or opens the preview screen, depending on which view method the
 * presenter calls.
 */
package com.evdatec.ui.subscriptionproducts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.binding.PromoListBinding
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.CalendarAdapter
import com.evdatec.adapter.SubscriptionRatesAdapter
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.mypurchase.PromoCodeView
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.domain.model.subscription.SubscriptionRateDomainModel
import com.evdatec.domain.model.subscription.SubscriptionRateHeaderDomainModel
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.login.LoginActivity
import com.evdatec.ui.reservation.calendar.CalendarActivity
import com.evdatec.ui.subscriptionpreview.SubscriptionPreviewActivity
import formatter.DateRangeFormatter
import app.util.AndroidUtils

class SubscriptionProductsActivity :
    BrightnessBaseActivity<SubscriptionProductsPresenter>(),
    SubscriptionProductsView {
    /**
     * Inflated on first access, which is the setContentView call in onCreate. NONE skips locking,
     * so the binding must only be touched from the main thread.
     */
    private val binding: PromoListBinding by lazy(LazyThreadSafetyMode.NONE) {
        PromoListBinding.inflate(layoutInflater)
    }

    /**
     * Read from the current Intent on every access, so it follows whatever Intent the activity
     * holds. It is false when the extra is absent.
     */
    private val isPreviewFlow: Boolean
        get() = intent.getBooleanExtra(KEY_SUBSCRIPTION_IS_PREVIEW_FLOW, false)

    private val productsAdapter = SubscriptionRatesAdapter()

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so both launchers
     * are registered as field initializers during construction.
     */
    private val newDateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            submitNewDateData(result)
        }

    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLoginActivityResult(result)
        }

    /**
     * Cancelled logins are ignored. A missing data Intent or a missing extra gives null or false,
     * which maps to RESERVATION; only an explicit true selects WAIT_LIST.
     */
    private fun onLoginActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        presenter.handleIntention(
            when (result.data?.getBooleanExtra("extra_is_add_wait_list_flow", false)) {
                true -> SubscriptionProductType.WAIT_LIST
                else -> SubscriptionProductType.RESERVATION
            },
        )
    }

    override fun setupViews() {
        initPresenter(this, TAG, SubscriptionProductsPresenter.logTag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupPromoCode()
        setupProducts()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroyed()
    }

    /**
     * The typed getSerializableExtra overload exists only from API 33 (TIRAMISU). Older versions
     * use the deprecated untyped call with a safe cast, which yields null for a value of the wrong
     * type.
     */
    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        val time =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(KEY_SUBSCRIPTION_PARKING_TIME) as? ParkingTime
            } else {
                intent.getSerializableExtra(
                    KEY_SUBSCRIPTION_PARKING_TIME,
                    ParkingTime::class.java,
                )
            }
        val carPark =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(KEY_SUBSCRIPTION_PARKING) as? SubscriptionCarPark
            } else {
                intent.getSerializableExtra(
                    KEY_SUBSCRIPTION_PARKING,
                    SubscriptionCarPark::class.java,
                )
            }
        // Runs on each resume, not only after creation, so coming back from the calendar or login
        // reloads with the current extras. Either value can be null when its extra is missing.
        presenter.loadSubscription(time, carPark, isPreviewFlow)
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            val title = resources.getString(R.string.featureTitlePromoCode)
            setToolbarTitle(title)
            setBackButtonVisibility(true)
            setClearButtonVisibility(false)
            // Back is routed through the presenter rather than calling finish here.
            setOnBackButtonClickListener {
                presenter.onBackRequested()
            }
        }
    }

    private fun setupPromoCode() {
        with(binding.pcvProducts) {
            setTitleCollapsed(R.string.confirm_special_rate)
            setTitleExpanded(R.string.confirm_special_rate)
            setHint(R.string.enter_special_rate_hint)
            setSuccessTitle(R.string.special_rate_success_title)
            setMargins(top = R.dimen.medium_origin_margin)
        }
        // titleText starts out GONE and is made visible again only through hideLoading.
        showEmptyProducts()
    }

    private fun setupProducts() {
        // The gray rounded background is applied only outside the preview flow, but the click
        // listener below is attached in both flows.
        if (!isPreviewFlow) {
            binding.subtitleText.setBackgroundResource(R.drawable.medium_origin_corner_radius_all_gray_fill_stroke)
        }
        binding.subtitleText.setOnClickListener {
            presenter.onContinueClicked()
        }
        with(binding.recyclerView) {
            // Rate taps and wait-list taps in each row go straight to the presenter.
            productsAdapter.setOnRateClickListener(presenter::onProductClicked)
            productsAdapter.setOnWaitListClickListener(presenter::onProductWaitListClicked)
            adapter = productsAdapter
        }
        // Expanding the panel triggers a refresh. A null code is turned into an empty string
        // before it reaches the presenter, and reset does nothing.
        binding.pcvProducts.buttonClickListener = object : PromoCodeView.ButtonClickListener {
            override fun onExpand() {
                presenter.onRefreshRequested()
            }

            override fun onSubmit(promoCode: String?) {
                presenter.onPromoCodeSubmitted(promoCode.orEmpty())
            }

            override fun onReset() {} // no-op
        }
    }

    @Suppress("DEPRECATION")
    private fun submitNewDateData(result: ActivityResult) {
        // A cancelled calendar leaves both the Intent and the presenter untouched.
        if (result.resultCode != Activity.RESULT_OK) return

        val parkingTime =
            result.data?.let { intent ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("CALENDAR_PARKING_TIME_KEY") as? ParkingTime
                } else {
                    intent.getSerializableExtra(
                        "CALENDAR_PARKING_TIME_KEY",
                        ParkingTime::class.java,
                    )
                }
            }

        // Activity results are delivered before onResume. Writing the time back into this
        // Activity's Intent therefore makes the following loadSubscription use it. A RESULT_OK
        // without the extra stores null, so the next load gets a null time.
        this.intent.putExtra(KEY_SUBSCRIPTION_PARKING_TIME, parkingTime)
        presenter.onParkingTimeChanged(parkingTime)
    }

    override fun showSubscriptionDetails(rates: Map<SubscriptionRateHeaderDomainModel, List<SubscriptionRateDomainModel>>) {
        productsAdapter.submitRates(rates)
    }

    override fun showSubscriptionProducts() {
        binding.flProductsLoading.makeVisible()
    }

    override fun hideLoading() {
        binding.titleText.visibility = View.VISIBLE
    }

    override fun showLoading() {
        binding.flProductsLoading.makeGone()
    }

    /**
     * A non-null message is shown as given; null falls back to the default error string.
     */
    override fun showSpecialRateError(message: String?) {
        if (message != null) {
            showConfirmationText(message)
        } else {
            showDefaultError()
        }
    }

    override fun setSpecialRateStateError(errorMessage: String?) {
        binding.pcvProducts.showError(
            errorMessage ?: getString(R.string.fragment_calendar_default_error_description),
        )
    }

    override fun hideSpecialRateInput() {
        showMessageRes(R.string.special_rate_error_expired)
    }

    override fun showSpecialRateCode(promoCode: String) {
        binding.pcvProducts.setSuccessFormatted(
            R.string.successfully_use_special_sate_msg,
            promoCode,
        )
    }

    override fun showRateSelected(rate: SubscriptionRateDomainModel) {
        // Only OK confirms the rate. Cancel has an empty listener, so it just dismisses the
        // dialog.
        AlertDialog
            .Builder(this)
            .setTitle(R.string.confirm_concert_rate)
            .setPositiveButton(R.string.btn_ok) { _, _ ->
                presenter.confirmRate(rate)
            }.setNegativeButton(R.string.btn_cancel) { _, _ -> }
            .create()
            .show()
    }

    override fun showNoRatesMessage() {
        val intent = WaitListAddedActivity.newIntent(this)
        // REORDER_TO_FRONT brings an existing WaitListAddedActivity forward instead of stacking a
        // second one.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
        )
        startActivity(intent)
    }

    override fun showStartTime(time: ParkingTime?) {
        // Opens the calendar in single-date mode seeded with the given time, which may be null.
        // The picked time comes back through submitNewDateData.
        newDateLauncher.launch(
            CalendarActivity.createIntentWithOptions(
                this,
                CalendarAdapter.SelectionType.SINGLE,
                time,
                true,
            ),
        )
    }

    override fun showEndTime(time: ParkingTime) {
        // If either end of the chosen range is missing, the subtitle keeps its previous text.
        val chosenFromDateTime = time.chosenFromDateTime ?: return
        val chosenToDateTime = time.chosenToDateTime ?: return
        val dateString =
            DateRangeFormatter.format(
                this,
                chosenFromDateTime,
                chosenToDateTime,
            )
        binding.subtitleText.text = getString(R.string.special_rate_subtitle, dateString)
    }

    override fun showRateDetails(rate: SubscriptionRateDomainModel) {
        // Hands the rate back to whichever screen launched this one for a result, under the
        // "subscription_parking_product_rate" key, and then closes.
        val intent = Intent()
        intent.putExtra("subscription_parking_product_rate", rate)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showCarParkSelection() {
        AndroidUtils.hideKeyboard(this)
    }

    override fun showProductType(intention: SubscriptionProductType) {
        // The wait-list extra is true only for WAIT_LIST; LoginActivity hands it back through
        // loginLauncher to onLoginActivityResult.
        val intent =
            LoginActivity.createIntent(
                this,
                withAuthenticate = false,
                withBack = intention == SubscriptionProductType.WAIT_LIST,
                getRate = true,
            )
        // withBack and the wait-list extra are both true exactly when the intention is WAIT_LIST.
        loginLauncher.launch(intent.putExtra("extra_is_add_wait_list_flow", intention == SubscriptionProductType.WAIT_LIST))
    }

    override fun showReservationButton() {
        finish()
    }

    override fun showWaitListButton() {
        binding.pcvProducts.visibility = View.VISIBLE
    }

    override fun setContinueEnabled(enabled: Boolean) {
        binding.pcvProducts.setLoading(enabled)
    }

    override fun navigateBack() {
        binding.pcvProducts.startProgress()
    }

    override fun showReservationSummary(
        time: ParkingTime,
        rate: SubscriptionRateDomainModel,
        carPark: SubscriptionCarPark,
    ) {
        val intent =
            SubscriptionPreviewActivity.newIntent(
                this,
                time,
                rate,
                carPark,
            )
        intent.addFlags(
            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT,
        )
        // The preview starts first and this screen then finishes after its exit transition, so
        // back from the preview does not return here.
        startActivity(intent)
        finishAfterTransition()
    }

    override fun showEmptyProducts() {
        binding.titleText.visibility = View.GONE
    }

    override fun createPresenter(): SubscriptionProductsPresenter {
        val appComponent = Indigo.getAppComponent()
        // The presenter is built from app-component services, and the app config is read once at
        // creation time.
        return SubscriptionProductsPresenterImpl(
            this,
            SubscriptionProductsPresenter3(
                appComponent.waitListServiceApi(),
                appComponent.subscriptionApi(),
                appComponent.reservationManager(),
                appComponent.appConfigManager().getAppConfig(),
                appComponent.accountView(),
            ),
        )
    }

    /**
     * Shows a string-resource message through the base activity's showMessageRes.
     */
    fun showErrorResId(
        @StringRes
        messageResId: Int,
    ) {
        showMessageRes(messageResId)
    }

    fun showDefaultError() {
        showErrorResId(R.string.fragment_calendar_default_error_description)
    }

    companion object {
        private val TAG = SubscriptionProductsActivity::class.java.simpleName
        private const val KEY_SUBSCRIPTION_PARKING_TIME = "subscription_parking_time"
        private const val KEY_SUBSCRIPTION_PARKING = "subscription_parking"
        private const val KEY_SUBSCRIPTION_IS_PREVIEW_FLOW = "subscription_parking_is_preview_flow"

        /**
         * Time and car park are non-null here, although onResume also handles their absence. The
         * preview flag defaults to false, which gives the gray subtitle background.
         */
        fun newIntent(
            context: Context,
            time: ParkingTime,
            carPark: SubscriptionCarPark,
            isPreviewFlow: Boolean = false,
        ) = Intent(context, SubscriptionProductsActivity::class.java).apply {
            putExtra(KEY_SUBSCRIPTION_PARKING_TIME, time)
            putExtra(KEY_SUBSCRIPTION_PARKING, carPark)
            putExtra(KEY_SUBSCRIPTION_IS_PREVIEW_FLOW, isPreviewFlow)
        }
    }
}
