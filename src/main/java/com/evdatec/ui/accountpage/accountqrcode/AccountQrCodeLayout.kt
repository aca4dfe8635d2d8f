/*
 * Shows the QR code screen as a view inside Flow navigation and implements QrCodeDetailView for
 * AccountQrCodePresenterImpl. Inflating the binding during construction also builds the presenter,
 * so the presenter exists before the view is attached. Each attach sets listeners and the toolbar
 * title, asks the presenter to reload and raises window brightness. Detach restores the saved
 * brightness, and both back and close pop the Flow history.
 */
package com.evdatec.ui.accountpage.accountqrcode

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.zxing.EncodeHintType
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.ui.accountpage.accountaddcreditcard.AccountAddCreditCardActivity
import app.binding.ToolbarCoordinatorBinding
import flow.Flow
import net.glxn.qrgen.android.QRCode

class AccountQrCodeLayout @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), QrCodeDetailView {

	/**
	 * Holds the brightness saved by maximizeBrightness; 0.9 is used only if restore runs before
	 * any save.
	 */
	private var savedBrightness = 0.9f
	internal lateinit var presenter: AccountQrCodePresenterImpl

	/**
	 * The apply block calls initPresenter while construction is still running, which fills the
	 * lateinit presenter before onAttachedToWindow reads it.
	 */
	private var binding: ToolbarCoordinatorBinding? = ToolbarCoordinatorBinding.inflate(LayoutInflater.from(context), this, true)
		.apply { initPresenter() }

	/**
	 * With no cards no token follows, so loading ends here and a fixed placeholder is drawn in the
	 * disabled colour.
	 */
	override fun showDisabledState() {
		binding?.apply {
			gMyQrCodeDisabledState.makeVisible()
			tvMyQrCodeDescription.makeGone()

			flMyQrCodeLoading.makeGone()

			ivMyQrCode.makeVisible()
			ivMyQrCode.setImageBitmap(createQrBitmap("ACCOUNT_QR_ERROR_CODE",
				false))
		}
	}

	/**
	 * A blank token gives a null bitmap, which leaves the image view visible but empty.
	 */
	override fun showQrCode(code: String) {
		binding?.apply {
			gMyQrCodeDisabledState.makeGone()
			tvMyQrCodeDescription.makeVisible()

			ivMyQrCode.makeVisible()
			ivMyQrCode.setImageBitmap(createQrBitmap(code))
		}
	}

	override fun hideQrCode() {
		binding?.apply {
			ivMyQrCode.makeGone()
			tvMyQrCodeDescription.makeGone()
			gMyQrCodeDisabledState.makeGone()
		}
	}

	override fun goBack() {
		Flow.get(this)
			.goBack()
	}

	override fun openAddCreditCard() {
		context.startActivity(AccountAddCreditCardActivity.createIntent(context))
	}

	override fun hideLoading() {
		binding?.apply {
			flMyQrCodeLoading.makeGone()
		}
	}

	override fun closeScreen() {
		Flow.get(this)
			.goBack()
	}

	/**
	 * This runs on every attach, so each return to the screen reloads the code.
	 */
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()

		setupClickListeners()
		setupToolbar()

		presenter.onViewResumed()
		maximizeBrightness()
	}

	override fun onDetachedFromWindow() {
		restoreBrightness()
		super.onDetachedFromWindow()
	}

	/**
	 * Blank text returns null; otherwise it encodes QrConst pixels with a one-module margin.
	 */
	private fun createQrBitmap(text: String, isPrimaryQr: Boolean = true): Bitmap? {
		return if (text.isNotBlank()) {
			val color = if (isPrimaryQr) R.color.color_primary else R.color.color_qr_disabled
			val textColor = context.getColor(color)
			val backgroundColor = context.getColor(R.color.color_btn_primary_text)

			QRCode.from(text)
				.withColor(textColor, backgroundColor)
				.withSize(QrConst.SIZE_WIDTH, QrConst.SIZE_HEIGHT)
				.withHint(EncodeHintType.MARGIN, 1)
				.bitmap()
		} else {
			null
		}
	}

	private fun setupClickListeners() {
		binding?.firstText?.setOnClickListener { onAddCardClick(it) }
	}

	private fun onAddCardClick(view: View) {
		presenter.onAddCardClicked()
	}

	private fun initPresenter() {
		val model = AccountQrCodeModelImpl(Indigo.getAppComponent().portalApi(), Indigo.getAppComponent().accountManager())
		presenter = AccountQrCodePresenterImpl(this, model)
	}

	private fun setupToolbar() {
		binding?.apply {
			toolbar?.also { title ->
				title.setToolbarTitle(context.getString(R.string.qr_screen_title))
			}
		}
	}

	// Remembers the current window brightness and turns it up fully while the code is shown
	private fun maximizeBrightness() {
		// The view's context must be a ContextWrapper whose base is the Activity; any other
		// context throws ClassCastException.
		val activity = (context as ContextWrapper).baseContext as Activity
		val window = activity.window
		val params = window.attributes
		// The value -1, meaning no override, is saved as is, so restoring it hands control back to
		// the system setting.
		savedBrightness = params.screenBrightness
		params.screenBrightness = 1f
		// Assigning the attributes back is what applies the change.
		window.attributes = params
	}

	private fun restoreBrightness() {
		val activity = (context as ContextWrapper).baseContext as Activity
		val window = activity.window
		val params = window.attributes
		params.screenBrightness = savedBrightness
		window.attributes = params
	}

	companion object {
		object QrConst {
			const val SIZE_WIDTH = 295
			const val SIZE_HEIGHT = 295
		}
	}
}
