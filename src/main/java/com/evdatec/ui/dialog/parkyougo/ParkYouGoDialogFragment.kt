/*
 * Shows a screen-filling dialog driven by a ParkYouGoPresenter, with this fragment as its
 * ParkYouGoView. The presenter is told when the screen starts and which button was clicked, and
 * answers through the show and hide methods and openAddCreditCard. Every view update goes through
 * the nullable binding set in onCreateView, so calls arriving before it exists do nothing.
 * maximizeBrightness in onStart is paired with restoreBrightness in onStop.
 */
package com.evdatec.ui.dialog.parkyougo

import net.glxn.qrgen.android.QRCode
import com.google.zxing.EncodeHintType
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.ui.accountpage.accountaddcreditcard.AccountAddCreditCardActivity
import app.binding.CoordinatorScreenBinding
import app.mvp.PresenterFragment
import parkyougo.ParkYouGoModel
import parkyougo.ParkYouGoPresenter
import parkyougo.ParkYouGoPresenterImpl
import parkyougo.ParkYouGoView

class ParkYouGoDialogFragment :
    PresenterFragment<ParkYouGoPresenter, ParkYouGoView>(),
    ParkYouGoView {
    companion object {
        private val TAG = ParkYouGoDialogFragment::class.java.simpleName

        val tag: String
            get() = TAG

        fun create(): ParkYouGoDialogFragment {
            val fragment = ParkYouGoDialogFragment()
            return fragment
        }
    }

    private var binding: CoordinatorScreenBinding? = null

    /**
     * Encodes qrValue as a 290x290 bitmap, dark modules black when enabled and color7C7C7C
     * otherwise, on white, with a one-module margin; blank input (empty or whitespace only)
     * returns null. requireContext() throws if the fragment is detached.
     */
    private fun createQrBitmap(qrValue: String, isEnabled: Boolean = true): Bitmap? {
        return if (qrValue.isNotBlank()) {
            QRCode
                .from(qrValue)
                .withColor(
                    ContextCompat.getColor(requireContext(), if (isEnabled) R.color.black else R.color.color7C7C7C),
                    ContextCompat.getColor(requireContext(), R.color.white)
                )
                .withSize(290, 290)
                .withHint(EncodeHintType.MARGIN, 1)
                .bitmap()
        } else {
            null
        }
    }

    /**
     * Shows the code and swaps the disabled group for the enabled one; blank content leaves the
     * image view with a null bitmap.
     */
    override fun showQrCode(qrCodeContent: String) {
        binding?.let { binding ->
            binding.qrCodeIv.makeVisible()
            binding.qrCodeIv.setImageBitmap(createQrBitmap(qrCodeContent))
            binding.disabledStateGroup.makeGone()
            binding.enabledStateGroup.makeVisible()
        }
    }

    override fun showEnabledState() {
        binding?.let { binding ->
            binding.qrCodeIv.makeGone()
            binding.enabledStateGroup.makeVisible()
            binding.disabledStateGroup.makeGone()
        }
    }

    override fun showErrorState() {
        binding?.let { binding ->
            binding.disabledStateGroup.makeVisible()
            binding.qrCodeIv.makeVisible()
            // The error image encodes the fixed text ERRORCODE with isEnabled = false, so it is
            // drawn in the disabled color; loading is hidden here too.
            binding.qrCodeIv.setImageBitmap(createQrBitmap("ERRORCODE", false))
            binding.qrCodeDescTv.makeGone()
            binding.loadingLayout.makeGone()
        }
    }

    override fun showLoading() {
        binding?.let { binding ->
            binding.loadingLayout.makeVisible()
        }
    }

    override fun hideLoading() {
        binding?.let { binding ->
            binding.loadingLayout.makeGone()
        }
    }

    override fun openAddCreditCard() {
        startActivity(
            AccountAddCreditCardActivity.createIntent(requireContext())
        )
    }

    /**
     * setStyle must run here, before the dialog is created, or the style has no effect.
     */
    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        // Setup the DialogFragment
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeForDialogsWithRoundedCorners)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedState: Bundle?): View {
        binding = CoordinatorScreenBinding.inflate(inflater, parent, false)
        // binding was assigned on the line above, so the !! cannot throw.
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so it is sized here before the presenter is
        // started.
        setupDialogWindow()
        presenter.onScreenStarted()
        maximizeBrightness()
    }

    override fun onStop() {
        super.onStop()
        restoreBrightness()
    }

    private fun setupDialogWindow() {
        // Fills the screen in both directions and clears the fullscreen and system-bar-background
        // flags; dialog?.window makes this a no-op without a dialog.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        // onCreateView has already set binding at this point, so the listeners get attached.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.let { binding ->
            binding.secondaryButton.setOnClickListener {
                onPrimaryButtonClick(it)
            }

            binding.primaryButton.setOnClickListener {
                onSecondaryButtonClick(it)
            }
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        presenter.onPrimaryButtonClicked()
    }

    private fun onSecondaryButtonClick(view: View) {
        presenter.onSecondaryButtonClicked()
    }

    override fun createView(): ParkYouGoView = this

    /**
     * Builds the presenter around this fragment and a ParkYouGoModel taking the app component's
     * accountView() and reservationsApi().
     */
    override fun createPresenter(): ParkYouGoPresenter {
        val model = ParkYouGoModel(
            Indigo.appComponent.accountView(),
            Indigo.appComponent.reservationsApi(),
        )

        return ParkYouGoPresenterImpl(this, model)
    }
}
