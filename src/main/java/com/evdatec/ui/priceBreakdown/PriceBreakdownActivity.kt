/*
 * Shows a purchase's price breakdown and passes user actions (slider swipe or tap, Google Pay
 * button, login, close) to a presenter, which drives the screen back through the
 * PriceBreakdownScreenView callbacks. createPresenter wires the presenter to account, reservation,
 * config, payment-flow, Google Pay and validation dependencies from the app component. Google Pay
 * results return through onActivityResult under request code 401, and 3DS challenges open in a
 * non-cancelable dialog whose outcome goes back to the presenter. Most view callbacks only switch
 * views between visible and gone, enable or disable the pay controls, or set texts. Others start
 * the thank-you, Pix or login screens.
 */
package com.evdatec.ui.priceBreakdown

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import app.binding.PurchaseDetailsBinding
import app.payment.GooglePayHelper
import app.util.AndroidUtils
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.PriceBreakdownAdapter as PriceAdapter
import com.evdatec.adapter.PriceBreakdownAdapter.PriceBreakDownItem
import app.di2.psp
import com.evdatec.core.extensions.isVisible
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.mypurchase.PurchaseSlider
import com.evdatec.domain.model.account.PaymentMethod
import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel
import com.evdatec.domain.model.reservation.ParkingTime
import com.evdatec.model.parcel.payment.ParkingPassParcel
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.confirmation.ThankYouActivity
import com.evdatec.ui.dialog.BooleanChoiceDialog
import com.evdatec.ui.login.LoginActivity
import com.evdatec.ui.mypurchase.pix.PixPurchaseActivity
import com.evdatec.utils.reservation.ReservationValidator
import threeds.ThreeDsDialog
import com.google.android.gms.wallet.PaymentData

class PriceBreakdownActivity : BrightnessBaseActivity<PriceBreakdownPresenter>(), PriceBreakdownScreenView {

    companion object {
        private val TAG = PriceBreakdownActivity::class.java.simpleName

        /**
         * GooglePayHelper is given this code in createPresenter, so its results reach the matching
         * branch in onActivityResult.
         */
        private const val REQUEST_CODE_PAY_WITH_GOOGLE = 401

        fun createIntent(context: Context): Intent {
            return Intent(context, PriceBreakdownActivity::class.java)
        }
    }

    /**
     * Inflated on first access without locking; setContentView in onCreate is the first use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PurchaseDetailsBinding.inflate(layoutInflater) }

    override fun setupViews() {
        initPresenter(this, TAG, PriceBreakdownPresenter.tag)
    }

    /**
     * The same activity instance is the view, and it is also the host of the GooglePayHelper that
     * launches Google Pay for results.
     */
    override fun createPresenter(): PriceBreakdownPresenter = Indigo.appComponent.let { component ->
        PriceBreakdownPresenter2(
            this,
            PriceBreakdownModelImpl(
                component.accountManager,
                component.reservationManager,
                component.psp.createPaymentFlow(
                    component.reservationsApi,
                    component.accountManager
                ),
                component.appConfigManager,
                GooglePayHelper(this, REQUEST_CODE_PAY_WITH_GOOGLE),
                component.psp,
                ReservationValidator(
                    component.accountManager,
                    component.reservationManager,
                    component.featureFlagController
                )
            ),
            component.reservationManager,
            component.accountManager,
            component.appConfigManager
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // These run after setContentView so the binding's views are already attached when
        // listeners are set on them.
        setupToolbar()
        setupListeners()
        setupGPayButton()
        observeLayoutSize()
    }

    /**
     * Only request code 401 is handled here; every request code, handled or not, is still passed
     * to super afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_PAY_WITH_GOOGLE -> {
                when (resultCode) {
                    // A successful result with null data, or data that PaymentData.getFromIntent returns null for,
                    // reaches the presenter as neither a payment nor a cancel.
                    RESULT_OK -> data?.let { intent ->
                        PaymentData.getFromIntent(intent)?.let {
                            getPresenter().onGooglePayResult(it)
                        }
                    }
                    else -> getPresenter().onActivityCanceled(requestCode)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // 3DS

    private var threeDsDialog: ThreeDsDialog? = null

    private fun show3DsDialog(dialog: ThreeDsDialog) {
        // Back press and outside taps cannot close the dialog, so it ends through its listener or
        // a dismiss call.
        dialog.isCancelable = false
        dialog.setPsp(Indigo.appComponent.psp)
        // A fresh flag for each dialog, shared by both listener callbacks and the dismiss listener
        // so that only one outcome is reported.
        var resultReported = false
        dialog.setListener(object : ThreeDsDialog.ThreeDsListener {
            override fun onSuccess(uri: Uri) {
                // The flag is set before closeThreeDsDialog, whose dismiss fires the dismiss
                // listener, so that listener then skips the cancel.
                resultReported = true
                getPresenter().onThreeDsResult(uri)
                closeThreeDsDialog()
            }
            override fun onCancelled() {
                resultReported = true
                getPresenter().onThreeDsCancelled()
                closeThreeDsDialog()
            }
        })
        // A dismissal after no listener result is reported to the presenter as a cancel.
        dialog.setOnDismissListener { if (!resultReported) getPresenter().onThreeDsCancelled() }
        threeDsDialog = dialog
        dialog.show(supportFragmentManager, "PRICE_BREAKDOWN_3DS_DIALOG")
    }

    private fun closeThreeDsDialog() {
        threeDsDialog?.dismiss()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setCloseButtonVisibility(true)
            setOnCloseButtonClickListener {
                getPresenter().onCloseRequested()
            }
            setToolbarTitle(getString(R.string.purchase_details_purchase_title))
        }
    }

    private fun setupSlider() {
        // While a swipe is in progress the scroll view is told not to intercept touches, so a
        // horizontal drag is not taken over as a scroll. Interception is allowed again on release
        // or completion.
        binding.slider.setListener(object : PurchaseSlider.SwipeListener {
            override fun onSwipeReleased() {
                binding.scrollView.requestDisallowInterceptTouchEvent(false)
            }

            override fun onSwipeStarted() {
                binding.scrollView.requestDisallowInterceptTouchEvent(true)
            }

            override fun onTapped() {
                getPresenter().onSliderTapped()
            }

            // A completed swipe starts payment through the same presenter call as the Google Pay
            // button.
            override fun onSwipeCompleted() {
                binding.scrollView.requestDisallowInterceptTouchEvent(false)
                getPresenter().onPaymentRequested()
            }
        })
    }

    private fun setupLoginButton() {
        binding.priceBreakdownLoginButton.setOnButtonClickListener { getPresenter().onLoginClicked() }
    }

    private fun setupListeners() {
        setupLoginButton()
        setupSlider()
    }

    private fun observeLayoutSize() {
        with(binding.contentRoot) {
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener on the first callback means the presenter gets the
                    // size only once, after the first layout pass.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Size is reported to the presenter in dp
                    getPresenter().onViewSizeChanged(
                        AndroidUtils.instance.pxToDpAdjusted(baseContext, this@with.height),
                        AndroidUtils.instance.pxToDpAdjusted(baseContext, this@with.width)
                    )
                }
            })
        }
    }

    // views

    private fun setupGPayButton() {
        binding.gPayButton.setOnViewClicked {
            // The button stays in its loading state until hideTermsDialog turns it off.
            binding.gPayButton.setStateLoading(true)
            getPresenter().onPaymentRequested()
        }
    }

    // PriceBreakdownScreenView overrides

    override fun showPassDetails() {
        binding.tvEndTimeTitle.visibility = View.GONE
        binding.durationView.clear()
    }

    override fun setTotalPrice(text: String) {
        binding.noteText.setText(text)
    }

    override fun showParkingLocation(text: String) {
        binding.totalText.setText(text)
    }

    override fun showDiscount(message: String) {
        showConfirmationText(message)
    }

    override fun showFees() {
        showMessageRes(R.string.purchase_details_fees)
    }

    override fun showPaymentError(serviceName: String, servicePrice: String) {
        // If the adapter is not yet a PriceAdapter (before showPaymentMethods runs), the safe cast
        // gives null and the row is dropped.
        val paymentAdapter: PriceAdapter? = binding.recyclerView.adapter as? PriceAdapter
        paymentAdapter?.addItem(PriceBreakDownItem(serviceName, servicePrice))
    }

    override fun showPaymentMethods(prices: ArrayList<*>) {
        // Replaces the adapter on every call; each element is read as a (name, value) pair and
        // becomes one breakdown row in list order.
        binding.recyclerView.
        adapter = PriceAdapter((prices as ArrayList<Pair<String, String>>)
            .map { (name, value) ->
                PriceBreakDownItem(name, value)
            }.toMutableList())
    }

    override fun showSelectedPaymentMethod(paymentMethod: PaymentMethod) {
        binding.amountText.text = paymentMethod.paymentNameShort
    }

    override fun showTaxes() {
        binding.priceBreakdownLoginButton.makeGone()
    }

    override fun completeSlider() {
        binding.slider.complete()
    }

    override fun close() {
        finish()
    }

    override fun showPriceDetails(challengeURL3DS: String, challengeData3DS: String) {
        show3DsDialog(ThreeDsDialog.fromChallenge(challengeURL3DS, challengeData3DS))
    }

    override fun showParkingPass(parkingPassInfo: ParkingPassParcel, isNewPurchase: Boolean) {
        startActivity(ThankYouActivity.createIntent(this, parkingPassInfo, isNewPurchase))
    }

    override fun showTicketName(discount: String) {
        val paymentAdapter: PriceAdapter? = binding.recyclerView.adapter as? PriceAdapter
        // Appends a row titled with the tariff string to the current adapter; nothing happens if
        // no PriceAdapter is set.
        paymentAdapter?.addItem(PriceBreakDownItem(getString(R.string.purchase_details_tariff), discount, 2132083440))
    }

    override fun showRefreshing() {
        // Opposite of showTicketPurchaseComplete: this shows the slider and hides the Google Pay
        // layout, and that one does the reverse.
        binding.btnGpayLayout.makeGone()
        binding.slider.makeVisible()
    }

    override fun hideProgress() {
        // hideProgress, hideCardForm and showPixLoading each set the vehicle info view and
        // add-vehicle message to a different visible or gone pair.
        binding.priceBreakdownVehicleInfoView.makeGone()
        binding.priceBreakdownAddVehicleMessage.makeVisible()
    }

    override fun hideCardForm() {
        binding.priceBreakdownVehicleInfoView.makeGone()
        binding.priceBreakdownAddVehicleMessage.makeGone()
    }

    override fun showCardForm() {
        // showPaymentSuccess reverses this pair, showing the payment method info and hiding the
        // add-card message.
        binding.priceBreakdownPaymentMethodInfoView.makeGone()
        binding.priceBreakdownAddCreditCardMessage.makeVisible()
    }

    override fun hideTermsDialog() {
        binding.gPayButton.setStateLoading(false)
    }

    override fun showTermsDialog() {
        binding.priceBreakdownLoginButton.makeVisible()
    }

    override fun showSubtotal() {
        // showPixPayment reverses this pair, hiding the delivery info and showing the
        // add-delivery-address message.
        binding.priceBreakdownDeliveryInfoView.makeVisible()
        binding.priceBreakdownAddDeliveryAddressMessage.makeGone()
    }

    override fun showTicketPrice(text: String) {
        binding.labelText.text = text
    }

    override fun showTotals() {
        // Both pay controls are disabled together; showPassExpired enables both again.
        binding.slider.setEnabled(false)
        binding.gPayButton.setButtonEnabled(false)
    }

    override fun showError() {
        // In slider mode the slider goes back to its start. When the slider is hidden, the
        // presenter is told the slider was tapped instead.
        if (binding.slider.isVisible())
            binding.slider.reset()
        else
            getPresenter().onSliderTapped()
    }

    override fun showEmptyState() {
        showMessageRes(R.string.purchase_details_missing_data)
    }

    override fun showTicketPurchaseComplete() {
        binding.slider.makeGone()
        binding.btnGpayLayout.makeVisible()
    }

    override fun showPaymentSuccess() {
        binding.priceBreakdownPaymentMethodInfoView.makeVisible()
        binding.priceBreakdownAddCreditCardMessage.makeGone()
    }

    override fun showNoPass() {
        // The yes or no choice is passed through unchanged; the activity keeps no state from it.
        BooleanChoiceDialog(this, object : BooleanChoiceDialog.BooleanChoiceListener {
            override fun onResult(isYes: Boolean) {
                getPresenter().onDialogResult(isYes)
            }
        }).show()
    }

    override fun showCouponCode(string3DForm: String) {
        // Uses the same dialog path as showPriceDetails, but builds the 3DS dialog from a form
        // string instead of a challenge URL and data.
        show3DsDialog(ThreeDsDialog.fromForm(string3DForm))
    }

    override fun showConfirmButton() {
        showMessageRes(R.string.purchase_details_slider_hint)
    }

    override fun hideConfirmButton() {
        showMessageRes(R.string.purchase_details_gpay_hint)
    }

    override fun showPixPayment() {
        binding.priceBreakdownDeliveryInfoView.makeGone()
        binding.priceBreakdownAddDeliveryAddressMessage.makeVisible()
    }

    override fun showPixQrCode(data: PixPurchaseQrCodeDomainModel) {
        startActivity(PixPurchaseActivity.createIntent(this, data))
    }

    override fun showPixLoading() {
        binding.priceBreakdownVehicleInfoView.makeVisible()
        binding.priceBreakdownAddVehicleMessage.makeGone()
    }

    override fun showCouponMessage(text: String?) {
        binding.footerText.setText(text)
    }

    override fun showParkingTime(parkingTime: ParkingTime, contentType: Int) {
        binding.durationView.setParkingTime(parkingTime, contentType, 1)
    }

    override fun showPassExpired() {
        binding.slider.setEnabled(true)
        binding.gPayButton.setButtonEnabled(true)
    }

    override fun showRetry() {
        // Opens the login screen on top of this one without finishing it.
        startActivity(LoginActivity.createIntent(this, false))
    }
}
