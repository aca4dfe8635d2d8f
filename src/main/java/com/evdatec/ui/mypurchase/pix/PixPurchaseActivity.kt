/*
 * Shows a Pix QR code payment and a countdown that asks the presenter to refresh about once a
 * second. The purchase model arrives as an intent extra and goes straight to the presenter in
 * onCreate. The presenter then calls back to show the code, copy it, and start, stop or hide the
 * timer. The countdown is a self-reposting Runnable on the main looper, gated by the ticking flag
 * so that only one chain runs. onDestroy stops it, so no tick reaches the presenter after the
 * screen is gone.
 */
package com.evdatec.ui.mypurchase.pix

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.domain.model.payment.PixPurchaseQrCodeDomainModel
import com.evdatec.ui.base.BrightnessBaseActivity
import databinding.PixPurchaseBinding
import net.glxn.qrgen.android.QRCode

/**
 * The Pix payment of a purchase: the QR code and its text to copy, and the time left before it
 * expires, refreshed every second while the timer shows.
 */
class PixPurchaseActivity : BrightnessBaseActivity<PixPurchaseBasePresenter>(), PixPurchaseDialogView {

    companion object {
        private const val EXTRA_PIX_PURCHASE = "EXTRA_PIX_PURCHASE"

        fun createIntent(context: Context, data: PixPurchaseQrCodeDomainModel): Intent =
            Intent(context, PixPurchaseActivity::class.java).putExtra(EXTRA_PIX_PURCHASE, data)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PixPurchaseBindingFactory(this).invoke() as PixPurchaseBinding
    }

    private val handler = Handler(Looper.getMainLooper())

    private var ticking = false

    private val tick = object : Runnable {
        // Each run asks the presenter to refresh, then reposts itself one second later only while
        // ticking holds. If the flag is cleared during onTimerRefresh, the chain ends with no
        // further post.
        override fun run() {
            presenter.onTimerRefresh()
            if (ticking) handler.postDelayed(this, 1000)
        }
    }

    override fun createPresenter(): PixPurchaseBasePresenter =
        PixPurchasePresenterImpl(this, PixPurchaseModelImpl(Indigo.getAppComponent().reservationManager()))

    override fun setupViews() {
        initPresenter(this, PixPurchaseBasePresenter.tag, PixPurchaseBasePresenter.tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            closeButton.setOnClickListener { presenter.onCloseClicked() }
            copyButton.setOnClickListener { presenter.onShareClicked() }
            retryButton.setOnClickListener { presenter.onRetryClicked() }
        }
        // A missing extra reaches the presenter as null. The cast is to a nullable type, so only a
        // non-null value of another type would throw.
        presenter.onPurchaseSuccess(intent.getSerializableExtra(EXTRA_PIX_PURCHASE) as PixPurchaseQrCodeDomainModel?)
    }

    override fun onDestroy() {
        ticking = false
        handler.removeCallbacks(tick)
        super.onDestroy()
    }

    override fun showLoading() = binding.progressBar.makeVisible()

    override fun hideQrLoading() = binding.progressBar.makeGone()

    override fun showQrCodeText(text: String) {
        binding.qrCodeText.text = text
        // The image encodes exactly the text shown and is generated on the calling thread.
        binding.qrCodeImage.setImageBitmap(QRCode.from(text).bitmap())
        binding.progressBar.makeGone()
    }

    /** Copies the code to the clipboard. */
    override fun showPixKey(qrCode: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Pix", qrCode))
    }

    override fun showPaymentApproved() =
        Toast.makeText(this, R.string.pix_code_copied, Toast.LENGTH_SHORT).show()

    override fun setRefreshEnabled(isEnabled: Boolean) {
        binding.copyButton.isEnabled = isEnabled
    }

    /** Shows the timer and keeps it refreshing every second. */
    override fun showCopyConfirmation() {
        binding.timerText.makeVisible()
        // The guard stops repeated calls from posting a second chain, which would make refreshes
        // come faster than once a second. The first tick comes a second after this call, not at
        // once.
        if (!ticking) {
            ticking = true
            handler.postDelayed(tick, 1000)
        }
    }

    /** Stops the refreshing while the screen is paused; showCopyConfirmation starts it again. */
    override fun showRetryButton() {
        // Both steps are needed. removeCallbacks drops a tick already queued, and the false flag
        // stops a tick that is running from queueing another.
        ticking = false
        handler.removeCallbacks(tick)
    }

    override fun hideTimer() {
        showRetryButton()
        binding.timerText.makeGone()
    }

    override fun showRemainingSeconds(remainingSeconds: Long) {
        // Minutes and seconds, each padded to two digits: 125 gives 02:05 and 59 gives 00:59.
        // Minutes are not capped, so 6000 gives 100:00.
        binding.timerText.text = String.format("%02d:%02d", remainingSeconds / 60, remainingSeconds % 60)
    }

    override fun showCopiedFeedback() = finish()

    override fun showExpiredMessage() = finish()

    override fun close() = finish()
}
