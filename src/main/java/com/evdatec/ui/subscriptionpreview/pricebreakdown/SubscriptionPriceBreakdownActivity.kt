/*
 * Android activity that shows a subscription's price breakdown: park name, item and tax lines,
 * deposit, and the vehicle and payment rows. The action button and the toolbar close both close
 * the screen. createIntent packs the park, payment method and invoices as extras, and onCreate
 * reads them back and hands them to the presenter. The presenter then calls the view methods here
 * to fill the layout. It is built with a model, a reservation manager and an account view from the
 * app component, and after the first layout pass it receives the content size in dp.
 */
package com.evdatec.ui.subscriptionpreview.pricebreakdown

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewTreeObserver
import app.binding.SubscriptionPreviewBinding
import app.util.AndroidUtils
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.PriceLinesAdapter
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.model.subscription.InvoiceViewData
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.base.BrightnessBaseActivity
import java.math.BigDecimal

class SubscriptionPriceBreakdownActivity : BrightnessBaseActivity<PriceBreakdownPresenter2>(), PriceBreakdownView {

    companion object {
        private val TAG = SubscriptionPriceBreakdownActivity::class.java.simpleName

        /**
         * Gives the listeners and other activity code access to the activity's presenter.
         */
        @JvmStatic
        fun presenterOf(activity: SubscriptionPriceBreakdownActivity): PriceBreakdownPresenter2 {
            return activity.presenter
        }

        fun createIntent(
            context: Context,
            park: SubscriptionCarPark?,
            paymentMethod: String?,
            invoices: ArrayList<InvoiceViewData>?
        ): Intent {
            return Intent(context, SubscriptionPriceBreakdownActivity::class.java).apply {
                // The park goes in as a Serializable extra, matching how subscriptionPark reads it
                // back.
                putExtra(SUBSCRIPTION_PARKING, park)
                putExtra(PAYMENT_METHOD, paymentMethod)
                putParcelableArrayListExtra(INVOICES_LIST, invoices)
            }
        }

        private const val SUBSCRIPTION_PARKING = "subscription_parking"
        private const val INVOICES_LIST = "invoices_list"
        private const val PAYMENT_METHOD = "payment_method"
    }

    /**
     * An unsynchronized lazy is enough because every shown access comes from activity callbacks;
     * the first access is setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SubscriptionPreviewBinding.inflate(layoutInflater) }

    /**
     * Re-read from the intent on each access; API 33 and later use the typed overload, while older
     * versions cast and yield null for any other type.
     */
    private val subscriptionPark: SubscriptionCarPark?
        get() = if (Build.VERSION.SDK_INT < 33) {
            intent.getSerializableExtra(SUBSCRIPTION_PARKING) as? SubscriptionCarPark
        } else {
            intent.getSerializableExtra(SUBSCRIPTION_PARKING, SubscriptionCarPark::class.java)
        }

    private val invoices: ArrayList<InvoiceViewData>?
        get() = intent.getParcelableArrayListExtra(INVOICES_LIST)

    private val paymentMethod: String?
        get() = intent.getStringExtra(PAYMENT_METHOD)

    override fun setupViews() {
        initPresenter(this, TAG, PriceBreakdownPresenter2.TAG)
    }

    override fun createPresenter(): PriceBreakdownPresenter2 {
        return PriceBreakdownPresenterImpl(
            this,
            PriceBreakdownModelImpl(Indigo.getAppComponent().appConfigManager().getAppConfig()),
            Indigo.getAppComponent().reservationManager(),
            Indigo.getAppComponent().accountView()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Stores the extras that the presenter's onStart2 and onResume2 later read.
        presenterOf(this).initialize(subscriptionPark, paymentMethod, invoices)
        setupToolbar()
        setupContinueButton()
        setupLayoutListener()
    }

    override fun showTitle(location: String) {
        binding.apply {
            labelFourth.text = location
        }
    }

    override fun showSubtitle(paymentMethod: String) {
        binding.apply {
            tvPriceBreakdownCreditCard.text = paymentMethod
        }
    }

    override fun showMessage(vehicleInfo: String) {
        binding.apply {
            tvPriceBreakdownVehicle.text = vehicleInfo
        }
    }

    override fun showRetryButton() {
        binding.apply {
            ivPriceBreakdownCreditCard.makeGone()
            tvPriceBreakdownCreditCard.makeGone()
            tvPriceBreakdownAddCreditCardMessage.makeVisible()
        }
    }

    override fun hideRetryButton() {
        binding.apply {
            ivPriceBreakdownCreditCard.makeVisible()
            tvPriceBreakdownCreditCard.makeVisible()
            tvPriceBreakdownAddCreditCardMessage.makeGone()
        }
    }

    /**
     * Reveals the vehicle icon and text and hides the add-vehicle message; showVehicles calls it
     * before setting the plate list.
     */
    override fun showProgress() {
        binding.apply {
            ivPriceBreakdownVehicle.makeVisible()
            tvPriceBreakdownVehicle.makeVisible()
            tvPriceBreakdownAddVehicleMessage.makeGone()
        }
    }

    /**
     * Hides all three vehicle views; the presenter uses this for prepaid card reservations.
     */
    override fun hideProgress() {
        binding.apply {
            ivPriceBreakdownVehicle.makeGone()
            tvPriceBreakdownVehicle.makeGone()
            tvPriceBreakdownAddVehicleMessage.makeGone()
        }
    }

    override fun showEmptyState() {
        binding.apply {
            ivPriceBreakdownVehicle.makeGone()
            tvPriceBreakdownVehicle.makeGone()
            tvPriceBreakdownAddVehicleMessage.makeVisible()
        }
    }

    /**
     * Appends a localized line to itemPrices for each tax above zero, so the caller's list is
     * changed. BigDecimal comparison ignores scale, so a tax of 0.00 is dropped too. An unknown
     * tax name would get an empty label.
     */
    override fun showPriceLines(
        itemPrices: ArrayList<Pair<String, BigDecimal>>,
        taxPrices: ArrayList<Pair<String, BigDecimal>>
    ) {
        taxPrices.forEach {
            if (it.second > BigDecimal.ZERO) {
                val chargeName = when (it.first) {
                    "GST" -> getString(R.string.tax_gst)
                    "PST" -> getString(R.string.tax_pst)
                    "HST" -> getString(R.string.tax_hst)
                    "QST" -> getString(R.string.tax_qst)
                    "TransLink" -> getString(R.string.tax_translink)
                    else -> ""
                }
                itemPrices.add(Pair(chargeName, it.second))
            }
        }
        binding.itemList.adapter = PriceLinesAdapter(itemPrices)
    }

    override fun showTotal(itemPrices: ArrayList<Pair<String, BigDecimal>>, taxPrice: BigDecimal) {
        // The tax line is appended only after at least one item; the presenter calls this only
        // with non-empty invoices.
        if (itemPrices.isNotEmpty()) {
            itemPrices.add(Pair(getString(R.string.anet_text), taxPrice))
        }
        binding.itemList.adapter = PriceLinesAdapter(itemPrices)
    }

    override fun showDeposit(totalPrice: BigDecimal) {
        binding.apply {
            // Formats to two decimals in the default locale, rounding half up; for example, 16.955
            // becomes 16.96.
            labelFifth.text = getString(R.string.deposit, String.format("%.2f", totalPrice))
        }
    }

    override fun close() {
        finish()
    }

    private fun setupContinueButton() {
        binding.actionButton.apply {
            setOnButtonClickListener {
                presenterOf(this@SubscriptionPriceBreakdownActivity).onCloseRequested()
            }
        }
    }

    /**
     * The listener removes itself on the first global layout, so the dimensions are sent once,
     * height then width, matching the parameter order of setThreeDsDimensions.
     */
    private fun setupLayoutListener() {
        binding.contentLayout.also { layout ->
            layout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    presenterOf(this@SubscriptionPriceBreakdownActivity).setThreeDsDimensions(
                        AndroidUtils.pxToDpAdjusted(baseContext, layout.height),
                        AndroidUtils.pxToDpAdjusted(baseContext, layout.width)
                    )
                }
            })
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setCloseButtonVisibility(true)
            // Both the toolbar close and the action button go through onCloseRequested, which
            // calls close() and so finishes the activity.
            setOnCloseButtonClickListener {
                presenterOf(this@SubscriptionPriceBreakdownActivity).onCloseRequested()
            }
            setToolbarTitle(getString(R.string.view_split_title))
        }
    }
}
