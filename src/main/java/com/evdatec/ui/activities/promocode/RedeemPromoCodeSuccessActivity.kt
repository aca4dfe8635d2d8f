/*
 * Shows the outcome of a promo code on a scrolling text screen. onCreate reads the code that
 * createIntent stored and passes it to the presenter's submitPromoCode. The presenter answers
 * through PromoCodeResultView: it fills contentText with fixed success text or with an
 * HTML-formatted message carrying an amount, and close() finishes the activity.
 */
package com.evdatec.ui.activities.promocode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evdatec.R
import com.evdatec.ui.base.BrightnessBaseActivity
import app.binding.ScrollContentBinding
import app.util.AndroidUtils

/**
 * Promo code redemption success confirmation screen.
 *
 * **Features:**
 * - HTML-formatted result message
 * - Close and done button actions
 *
 */
class RedeemPromoCodeSuccessActivity : BrightnessBaseActivity<BasePromoCodePresenter>(), PromoCodeResultView {

    companion object {
        private val TAG = RedeemPromoCodeSuccessActivity::class.java.simpleName
        private const val EXTRA_PROMO_CODE = "extra_promo_code"

        /**
         * Creates success activity intent with promo code.
         */
        fun createIntent(
            context: Context,
            promoCode: String?,
        ) = Intent(context, RedeemPromoCodeSuccessActivity::class.java).apply {
            // A null code is stored as a null extra, and loadPromoCode then passes null on to the
            // presenter.
            putExtra(EXTRA_PROMO_CODE, promoCode)
        }
    }

    /**
     * Inflated on first access in onCreate. It is only touched from the main thread, so the lazy
     * initializer is not synchronized.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ScrollContentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        loadPromoCode()
        setupClickListeners()
    }

    override fun setupViews() {
        initPresenter(
            this,
            TAG,
            BasePromoCodePresenter.TAG,
        )
    }

    override fun createPresenter(): BasePromoCodePresenter =
        PromoCodePresenterImpl(
            view = this,
            model = PromoCodeStubPresenter(),
        )

    override fun showResultDetails() {
        binding.contentText.text = getString(R.string.promo_code_success_message)
    }

    override fun close() {
        finish()
    }

    override fun showResultMessage(amount: String) {
        // The amount is formatted into the resource string, and the result goes through
        // AndroidUtils.fromHtml2 before it is displayed.
        binding.contentText.text = AndroidUtils.fromHtml2(getString(R.string.result_message, amount))
    }

    private fun setupClickListeners() {
        // The close button maps to onCancelClicked and the footer text maps to onDoneClicked; the
        // presenter decides what each one does.
        binding.closeButton.setOnClickListener { presenter.onCancelClicked() }
        binding.footerText.setOnClickListener { presenter.onDoneClicked() }
    }

    private fun loadPromoCode() {
        val promoCode = intent.getStringExtra(EXTRA_PROMO_CODE)
        presenter.submitPromoCode(promoCode)
    }
}
