/*
 * Shows a list of rates for one reservation type and hands every user action to a presenter, which
 * updates the screen through the ProductListView callbacks. The companion factories put the
 * reservation type, a product id string and optional parking begin and end times into the intent.
 * createPresenter reads these back and wraps a ProductChooserPresenter3, built with app-wide
 * services, in a ProductChooserPresenter4. When an up-sell is chosen, UpSellProductsActivity is
 * started through a result launcher, and its outcome goes back to the presenter.
 */
package com.evdatec.ui.reservation.productchooser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.DisplayRateAdapter
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import com.evdatec.domain.model.reservation.ReservationType
import com.evdatec.domain.model.reservation.UpSellProductDomainModel
import com.evdatec.model.parcel.rate.DisplayRateParcel
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.dialog.BooleanChoiceDialog
import com.evdatec.ui.mainpage.MainActivity
import com.evdatec.ui.mypurchase.upsell.UpSellProductsActivity
import app.binding.RecyclerToolbarBinding
import java.io.Serializable

class ProductChooserActivity : BrightnessBaseActivity<ProductChooserPresenter2>(), ProductListView {

    /**
     * Inflated on first access from onCreate on the main thread, so the lazy needs no locking.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { RecyclerToolbarBinding.inflate(layoutInflater) }
    /**
     * Null until initRecyclerViews runs; the safe calls make presenter callbacks that arrive
     * before then do nothing.
     */
    private var adapter: DisplayRateAdapter? = null
    /**
     * Holds only the retry dialog from showRetry, so hideRetryDialog and onPause can close it; the
     * other dialogs are not kept.
     */
    private var dialog: AlertDialog? = null
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val upSellLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleUpSellResult(result)
    }

    companion object {
        private val TAG = ProductChooserActivity::class.java.simpleName
        private const val ARGS_RESERVATION_TYPE = "args.reservation_type"
        private const val ARGS_PRODUCT_LIST = "args.product_list"
        private const val ARGS_PARKING_BEGIN_TIME = "args.parking_begin_time"
        private const val ARGS_PARKING_END_TIME = "args.parking_end_time"
        private const val ARGS_UPSELL_PRODUCT = "args.upsell_product"

        /**
         * Only the reservation type is set, so the product and time getters read null for intents
         * built here.
         */
        fun createIntent(context: Context, reservationType: ReservationType): Intent {
            return Intent(context, ProductChooserActivity::class.java)
                .apply { putExtra(ARGS_RESERVATION_TYPE, reservationType) }
        }

        /**
         * productId is stored under the product-list key and read back by getProductList as a
         * single string.
         */
        fun createIntentWithDetails(
            context: Context,
            reservationType: ReservationType,
            productId: String?,
            beginTime: String? = null,
            endTime: String? = null
        ): Intent {
            return Intent(context, ProductChooserActivity::class.java).apply {
                putExtra(ARGS_RESERVATION_TYPE, reservationType)
                putExtra(ARGS_PRODUCT_LIST, productId)
                putExtra(ARGS_PARKING_BEGIN_TIME, beginTime)
                putExtra(ARGS_PARKING_END_TIME, endTime)
                putExtra(ARGS_PARKING_END_TIME, endTime)
            }
        }
    }

    /**
     * The views and the adapter are set up before presenter.onViewCreated, so products the
     * presenter pushes at once have an adapter to land in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        initRecyclerViews()
        setupBookButton()
        presenter.onViewCreated()
    }

    private fun setupBookButton() {
        // Sends whatever the adapter reports as selected; if the adapter is not set, the presenter
        // receives null.
        binding.actionButton.setOnButtonClickListener { presenter.onBookClicked(adapter?.getSelectedProduct()) }
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setCloseButtonVisibility(true)
            setOnCloseButtonClickListener { finish() }
            setToolbarTitle(getString(R.string.choose_option))
        }
    }

    private fun initRecyclerViews() {
        with(binding) {
            bookingRatesRecyclerView.layoutManager = LinearLayoutManager(this@ProductChooserActivity, LinearLayoutManager.VERTICAL, false)
            // Tells RecyclerView that changes to the items do not change its own size.
            bookingRatesRecyclerView.setHasFixedSize(true)
            adapter = DisplayRateAdapter(this@ProductChooserActivity, ::onListItemClicked)
            bookingRatesRecyclerView.adapter = adapter
            // The dimension resource is converted to whole pixels before it is used as the gap
            // between items.
            val spacing = resources.getDimensionPixelSize(R.dimen._16dp)
            bookingRatesRecyclerView.addItemDecoration(SpacingDecoration(spacing))
        }
    }

    // Adds bottom spacing to every item except the last one.
    private class SpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        /**
         * With 3 items the last index is 2, so positions 0 and 1 get the bottom gap and position 2
         * gets none. If the adapter is null, the comparison is against null and every item gets
         * the gap.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) != parent.adapter?.itemCount?.minus(1)) {
                outRect.bottom = spacing
            }
        }
    }

    private fun onListItemClicked(rate: DisplayRateDomainModel) {
        // Passes the clicked rate with the adapter's current selected position, which is null when
        // there is no adapter.
        presenter.onRateClicked(rate, adapter?.getSelectedPosition())
    }

    /**
     * The reservation type is required: the !! throws if the extra is missing or is not a
     * ReservationType.
     */
    override fun createPresenter(): ProductChooserPresenter2 {
        val app = Indigo.getAppComponent()
        return ProductChooserPresenter4(
            this,
            ProductChooserPresenter3(
                getReservationType(intent)!!,
                getProductList(intent),
                getParkingBeginTime(intent),
                getParkingEndTime(intent),
                app.reservationsApi,
                app.reservationManager,
                app.accountView,
                app.analytics,
                app.preferenceStorage,
                app.featureFlagController,
                app.appConfigManager.config,
                app.gson
            )
        )
    }

    override fun setupViews() {
        initPresenter(this, TAG, ProductChooserPresenter2.getTag())
    }

    /**
     * Makes the list visible again after showLoading hid it.
     */
    override fun showProductsWithSelection(displayRates: List<DisplayRateDomainModel>, selected: DisplayRateDomainModel?) {
        binding.bookingRatesRecyclerView.makeVisible()
        adapter?.updateProducts(displayRates, selected)
    }

    override fun highlightPosition(position: Int) {
        adapter?.setSelectedPosition(position)
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task forward and closes the
     * activities above it.
     */
    override fun navigateBack() {
        val intent = MainActivity.newIntent(this, true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Only sets the result; closing the screen is left to onClose.
     */
    override fun onBack() {
        setResult(Activity.RESULT_CANCELED)
    }

    override fun setOkResult() {
        setResult(Activity.RESULT_OK)
    }

    override fun onClose() {
        finish()
    }

    /**
     * Hides the list and shows a waiting text in its place until showProductsWithSelection shows
     * the list again.
     */
    override fun showLoading() {
        binding.bookingRatesRecyclerView.makeGone()
        with(binding.bookingInfoTextView) {
            text = resources.getString(R.string.just_moment)
            makeVisible()
        }
    }

    override fun setContinueButton(buttonState: ButtonState) {
        binding.actionButton.setButtonState(buttonState)
    }

    override fun showSpinner() {
        binding.productsProgressbar.makeVisible()
    }

    override fun hideSpinner() {
        binding.productsProgressbar.makeGone()
    }

    override fun showError(messageRes: String) {
        showConfirmationText(messageRes)
    }

    override fun showErrorMessage(messageRes: Int) {
        showMessageRes(messageRes)
    }

    /**
     * Kept in dialog so onPause can cancel it; OK retries with the adapter's current selection.
     */
    override fun showRetry() {
        dialog = AlertDialog.Builder(this)
            .setMessage(R.string.upsell_alert_retry_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> presenter.onDialogConfirmed(adapter?.getSelectedProduct()) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> presenter.onDialogNegative() }
            .show()
    }

    override fun hideRetryDialog() {
        dialog?.dismiss()
    }

    /**
     * Both the refresh button and cancelling call onDialogDismissed, so the presenter gets the
     * same callback however the dialog closes.
     */
    override fun refresh() {
        AlertDialog.Builder(this)
            .setTitle(R.string.upsell_alert_title)
            .setMessage(R.string.refresh_rates_alert_message)
            .setPositiveButton(R.string.refresh) { _, _ -> presenter.onDialogDismissed() }
            .setOnCancelListener { presenter.onDialogDismissed() }
            .show()
    }

    override fun selectPosition(position: Int) {
        Snackbar.make(binding.contentLayout, position, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The parking time is put into the message string; as with refresh, both the button and
     * cancelling report onDialogDismissed.
     */
    override fun showMessage(parkingUpToTime: String) {
        AlertDialog.Builder(this)
        AlertDialog.Builder(this)
            .setTitle(R.string.leave)
            .setMessage(getString(R.string.parking_up_to_time_message, parkingUpToTime))
            .setPositiveButton(R.string.refresh) { _, _ -> presenter.onDialogDismissed() }
            .setOnCancelListener { presenter.onDialogDismissed() }
            .show()
    }

    override fun showConfirmationDialog() {
        // The yes or no choice goes straight to presenter.onConfirmToggled.
        BooleanChoiceDialog(this, object : BooleanChoiceDialog.BooleanChoiceListener {
            override fun onResult(isConfirmed: Boolean) {
                presenter.onConfirmToggled(isConfirmed)
            }
        }).show()
    }

    override fun onPause() {
        super.onPause()
        // Only the stored retry dialog is cancelled here; it has no cancel listener, so the
        // presenter gets no callback for it.
        dialog?.also { if (it.isShowing) it.cancel() }
    }

    override fun showRateParcel(rate: DisplayRateParcel) {
        // The launcher's result comes back in handleUpSellResult.
        upSellLauncher.launch(UpSellProductsActivity.createIntent(this, rate))
    }

    private fun handleUpSellResult(result: ActivityResult) {
        // Any other result code, including the one from leaving with back, counts as a cancelled
        // up-sell.
        if (result.resultCode == Activity.RESULT_OK) {
            handleUpSellIntent(result.data)
        } else {
            presenter.onUpSellCancelled()
        }
    }

    private fun handleUpSellIntent(data: Intent?) {
        // API 33 and up use the typed getSerializableExtra; older versions cast instead. Both
        // paths give null for a missing or wrongly typed extra.
        val upSellProduct = data?.let { i ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                i.getSerializableExtra(ARGS_UPSELL_PRODUCT) as? UpSellProductDomainModel
            } else {
                i.getSerializableExtra(ARGS_UPSELL_PRODUCT, UpSellProductDomainModel::class.java)
            }
        }
        // also returns the non-null product, so the elvis runs only when no product was read; an
        // OK result always ends in exactly one of these two presenter calls.
        upSellProduct?.also {
            presenter.onUpSellProductReceived(it)
        } ?: presenter.onNoUpSellProduct()
    }

    private fun getParkingBeginTime(intent: Intent?): String? {
        return intent?.getStringExtra(ARGS_PARKING_BEGIN_TIME)
    }

    private fun getParkingEndTime(intent: Intent?): String? {
        return intent?.getStringExtra(ARGS_PARKING_END_TIME)
    }

    private fun getProductList(intent: Intent?): String? {
        return intent?.getStringExtra(ARGS_PRODUCT_LIST)
    }

    private fun getReservationType(intent: Intent?): ReservationType? {
        // The typed lookup is used from API 33; earlier versions fall back to the untyped call and
        // a safe cast to ReservationType.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            (intent?.getSerializableExtra(ARGS_RESERVATION_TYPE) as? Serializable) as? ReservationType
        } else {
            intent?.getSerializableExtra(ARGS_RESERVATION_TYPE, ReservationType::class.java)
        }
    }
}
