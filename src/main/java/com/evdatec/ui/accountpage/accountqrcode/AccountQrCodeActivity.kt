/*
 * Shows the account's QR code as a full activity whose views AccountQrCodePresenterImpl drives
 * through the QrCodeDetailView callbacks. On each resume the presenter hides the code, then either
 * loads a token, which arrives through showQrCode and hideLoading, or calls showDisabledState when
 * the account has no cards. Brightness is raised in onStart and restored in onStop.
 */
package com.evdatec.ui.accountpage.accountqrcode

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.google.zxing.EncodeHintType
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.ui.accountpage.accountaddcreditcard.AccountAddCreditCardActivity
import com.evdatec.ui.base.BrightnessBaseActivity
import app.binding.ToolbarGroupBinding
import net.glxn.qrgen.android.QRCode

class AccountQrCodeActivity : BrightnessBaseActivity<AccountQrCodePresenter>(), QrCodeDetailView {

	/**
	 * NONE skips locking; the first read, setContentView in onCreate, inflates the binding.
	 */
	private val binding by lazy(LazyThreadSafetyMode.NONE) {
		ToolbarGroupBinding.inflate(layoutInflater)
	}

	override fun setupViews() {
		initPresenter(this, TAG, AccountQrCodePresenterImpl.getTag())
	}

	override fun createPresenter(): AccountQrCodePresenter {
		// A new model and presenter are built each time the base activity asks for one.
		val model = AccountQrCodeModelImpl(Indigo.getAppComponent().portalApi(), Indigo.getAppComponent().accountManager())
		return AccountQrCodePresenterImpl(this, model)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(binding.root)

		setupToolbar()
		setupClickListeners()
	}

	override fun onResume() {
		// The presenter reloads here, so coming back after adding a card shows the code instead of
		// the disabled state.
		super.onResume()
		(presenter as AccountQrCodePresenter).onViewResumed()
	}

	override fun onStart() {
		super.onStart()
		boostBrightness()
	}

	override fun onStop() {
		super.onStop()
		restoreBrightness()
	}

	/**
	 * A blank token gives a null bitmap, which leaves the image visible but empty.
	 */
	override fun showQrCode(code: String) {
		binding.disabledStateGroup.makeGone()
		binding.qrCodeDescTv.makeVisible()

		binding.qrCodeIv.makeVisible()
		binding.qrCodeIv.setImageBitmap(
			createQrBitmap(code))
	}

	/**
	 * No token follows this state, so loading is hidden here and a fixed placeholder is drawn in
	 * the disabled colour.
	 */
	override fun showDisabledState() {
		binding.disabledStateGroup.makeVisible()
		binding.qrCodeDescTv.makeGone()

		binding.qrCodeIv.makeVisible()
		binding.qrCodeIv.setImageBitmap(
			createQrBitmap("ERRORCODE", false))

		binding.loadingLayout.makeGone()
	}

	/**
	 * Encodes 295 by 295 pixels with a one-module quiet zone: dark modules in the primary or
	 * disabled colour, light ones in the button text colour. Blank text returns null.
	 */
	private fun createQrBitmap(text: String, isPrimaryQr: Boolean = true): Bitmap? {
		return if (text.isNotBlank()) {
			QRCode.from(text)
				.withColor(
					getColor(if (isPrimaryQr) R.color.color_primary else R.color.color_qr_disabled),
					getColor(R.color.color_btn_primary_text))
				.withSize(295, 295)
				.withHint(EncodeHintType.MARGIN, 1)
				.bitmap()
		} else {
			null
		}
	}

	override fun hideQrCode() {
		binding.qrCodeIv.makeGone()
		binding.qrCodeDescTv.makeGone()
		binding.disabledStateGroup.makeGone()
	}

	override fun openAddCreditCard() {
		startActivity(AccountAddCreditCardActivity.createIntent(applicationContext))
	}

	override fun hideLoading() {
		binding.loadingLayout.makeGone()
	}

	override fun closeScreen() {
		finish()
	}

	private fun setupClickListeners() {
		// The title text works as the add-card button.
		binding.titleText.setOnClickListener { onAddCardClick(it) }
	}

	private fun onAddCardClick(view: View) {
		(presenter as AccountQrCodePresenter).onAddCardClicked()
	}

	private fun setupToolbar() {
		val toolbar = binding.toolbar
		toolbar.setToolbarTitle(getString(R.string.middle_screen__qr_card_qr_code_string))
		toolbar.setBackButtonVisibility(true)
		// Back goes through the presenter, which answers with closeScreen and so finish.
		toolbar.setOnBackButtonClickListener(this::onBackClick)
	}

	private fun onBackClick(view: View) {
		(presenter as AccountQrCodePresenter).onBackClicked()
	}

	companion object {
		private val TAG = AccountQrCodeActivity::class.java.simpleName

		fun createIntent(context: Context): Intent {
			return Intent(context, AccountQrCodeActivity::class.java)
		}
	}
}
