/*
 * Shows a scannable QR code for the account, or a message in its place, and hosts two switches for
 * the pay-as-you-go subscription and auto-renew. The activity builds its presenter from the app
 * component's account manager and preference storage. It forwards switch flips and toolbar, map
 * and dialog taps to that presenter, and only renders what the presenter pushes back through the
 * LazQrCodePresenter callbacks. On every resume it asks the presenter to refresh, which re-reads
 * both switches and then ends in either showQrCode or showErrorResource. Screen brightness is
 * raised from onStart until onStop.
 */
package com.evdatec.ui.accountpage.accountlazqrcode

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.AccountPreferencesBinding2
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.ui.accountpage.accountaddcreditcard.AccountAddCreditCardActivity
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.filter.FilterOption
import com.evdatec.ui.map.MapActivity
import com.evdatec.ui.map.MapMode
import net.glxn.qrgen.android.QRCode
import com.google.zxing.EncodeHintType

class AccountLazQrCodeActivity : BrightnessBaseActivity<AccountLazQrCodePresenter>(), LazQrCodePresenter {

    companion object {
        private val TAG = AccountLazQrCodeActivity::class.java.simpleName
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate; the NONE mode does
     * no locking, so the binding must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AccountPreferencesBinding2.inflate(layoutInflater) }

    override fun setupViews() {
        initPresenter(this, TAG, AccountLazQrCodePresenterImpl.logTag)
    }

    override fun showLoading(value: Boolean) {
        binding.flLoadingView.isVisible = value
    }

    override fun showSubscriptionItem(value: Boolean) {
        binding.gSubscriptionItem.isVisible = value
    }

    /**
     * Replaces the QR image with the arrow-key drawable, centred without scaling, and shows the
     * message text. showQrCode undoes both, so the two calls can alternate on each refresh.
     */
    fun showError(message: String) {
        binding.tvQrCodeDisabled.makeVisible()
        binding.tvQrCodeDisabled.text = message
        binding.icon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_payg_arrow_key))
        binding.icon.scaleType = ImageView.ScaleType.CENTER
    }

    override fun showErrorResource(message: Int) {
        showError(getString(message))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        // Switch changes go straight to the presenter, which may flip the subscription switch back
        // off when the account has no credit card.
        binding.switchAutoRenew.setSwitchListener { presenter.onAutoRenewChanged(it) }
        binding.switchSubscription.setSwitchListener { presenter.onSubscriptionChanged(it) }
        binding.mapButton.setOnClickListener { handleBackClick(it) }
    }

    private fun handleBackClick(view: View) {
        presenter.onMapClicked()
    }

    private fun setupToolbar() {
        with (binding.toolbar) {
            setBackButtonVisibility(true)
            setOnBackButtonClickListener { onBackClick(it) }
        }
    }

    private fun onBackClick(view: View) {
        presenter.onBackClicked()
    }

    /**
     * The presenter gets this activity as its view, and the model reads from the app-wide account
     * manager and preference storage.
     */
    override fun createPresenter(): AccountLazQrCodePresenter {
        val appComponent = Indigo.getAppComponent()
        val model = AccountLazQrCodeModel(appComponent.accountManager(), appComponent.preferenceStorage())
        return AccountLazQrCodePresenterImpl(this, model)
    }

    /**
     * Runs each time the screen comes back, for example after the add-card screen closes, so the
     * switches and QR code follow the current stored flags and account.
     */
    override fun onResume() {
        super.onResume()
        presenter.refreshState()
    }

    /**
     * Brightness is boosted here and restored in onStop, so the two calls stay paired over the
     * visible part of the lifecycle.
     */
    override fun onStart() {
        super.onStart()
        boostBrightness()
    }

    override fun onStop() {
        super.onStop()
        restoreBrightness()
    }

    /**
     * A blank code makes createQrBitmap return null, which leaves the image view empty while the
     * message text stays hidden.
     */
    override fun showQrCode(code: String) {
        binding.tvQrCodeDisabled.makeGone()
        binding.icon.setImageBitmap(
            createQrBitmap(code)
        )
        binding.icon.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun setSubscriptionChecked(flag: Boolean) {
        binding.switchSubscription.setSwitch(flag)
    }

    override fun setAutoRenewChecked(flag: Boolean) {
        binding.switchAutoRenew.setSwitch(flag)
    }

    override fun openMap() {
        startActivity(
            MapActivity.createIntent(
                applicationContext,
                MapMode.BOOKABLE_MODE,
                listOf(FilterOption.PAY_AS_YOU_GO)
            )
        )
    }

    /**
     * The positive button, labelled cancel, only dismisses the dialog. The negative button goes to
     * the presenter's add-card path, which opens the add-credit-card screen.
     */
    override fun showRemoveDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.remove_card_dialog_title)
            .setMessage(R.string.remove_card_dialog_message)
            .setPositiveButton(R.string.cancel_btn) { dialog, which -> onCancelDialog(dialog, which) }
            .setNegativeButton(R.string.remove_card_dialog_button_title) { dialog, which ->
                onConfirmDialog(
                    dialog,
                    which
                )
            }
            .create()
            .show()
    }

    override fun openAddCreditCard() {
        startActivity(AccountAddCreditCardActivity.createIntent(applicationContext))
    }

    override fun closeScreen() {
        finish()
    }

    private fun onCancelDialog(dialogInterface: DialogInterface, id: Int) {
        dialogInterface.dismiss()
    }

    private fun onConfirmDialog(dialogInterface: DialogInterface, id: Int) {
        presenter.onAddCreditCardClicked()
    }

    /**
     * Encodes the string at a fixed 295 by 295 pixels with a margin hint of 1 and a white
     * background. The foreground is alt_accent, or bright_gravel when isForce is false; the only
     * caller uses the default, so alt_accent is used. An empty or whitespace-only string returns
     * null instead of being encoded.
     */
    private fun createQrBitmap(qrCode: String, isForce: Boolean = true): Bitmap? =
        qrCode.takeIf { it.isNotBlank() }
            ?.let {
                QRCode.from(it)
                    .withColor(
                        getColor(if (isForce) R.color.alt_accent else R.color.bright_gravel),
                        getColor(R.color.white)
                    )
                    .withSize(295, 295)
                    .withHint(EncodeHintType.MARGIN, 1)
                    .bitmap()
            }
}
