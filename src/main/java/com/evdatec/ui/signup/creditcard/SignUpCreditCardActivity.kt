/*
 * Hosts the sign-up credit card screen. It inflates the layout, puts a card form from the payment
 * service into startFrame, and forwards a saved card or the skip button to the presenter. The
 * presenter drives the screen back through the CreditCardFormView methods: they swap between the
 * scroll view and endFrame, set the toolbar title or state bar, show messages, reset the card
 * form, or leave for the verification or account-created screen. The model is built here from the
 * app component's account, token, analytics, storage and config services and wrapped by
 * SignUpCreditCardPresenter.
 */
package com.evdatec.ui.signup.creditcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.payment.LazAccountCardModel
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.signup.accountverification.AccountVerificationActivity
import com.evdatec.ui.signup.createaccount.AccountCreatedActivity
import app.di2.psp
import app.psp.PspService
import app.util.AndroidUtils
import app.binding.SignUpStateBinding2
import ui.widget.BaseFrameLayout
import ui.widget.CardFormListener

class SignUpCreditCardActivity : BrightnessBaseActivity<BaseCreditCardPresenter>(), CreditCardFormView, CardFormListener {

    /**
     * Inflated on first access with no locking, which holds only while the binding is touched from
     * the main thread; onCreate triggers it through setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SignUpStateBinding2.inflate(layoutInflater)
    }

    companion object {
        private val logTag = SignUpCreditCardActivity::class.java.simpleName

        fun createIntent(context: Context): Intent {
            return Intent(context, SignUpCreditCardActivity::class.java)
        }
    }

    /**
     * Read from the launching intent on each access and false when the extra is absent;
     * createIntent never sets it, so a caller must add it.
     */
    private val isPurchaseFlow: Boolean
        get() = intent.getBooleanExtra("extra_is_purchase_flow", false)

    override fun createPresenter(): BaseCreditCardPresenter {
        return SignUpCreditCardPresenter(
            this, SignUpCreditCardModel(
                Indigo.appComponent.accountManager,
                Indigo.appComponent.accountApi,
                Indigo.appComponent.tokenHolder,
                Indigo.appComponent.analytics,
                Indigo.appComponent.preferenceStorage,
                Indigo.appComponent.appConfigManager
            )
        )
    }

    override fun setupViews() {
        initPresenter(this, logTag, BaseCreditCardPresenter.tag)
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setBackButtonVisibility(true)
            setOnBackButtonClickListener { onBackPressed() }
            setToolbarTitle(getString(R.string.on_boarding_toolbar_credit_card))
        }
    }

    private fun onContinue() {
        binding.let {
            AndroidUtils.hideKeyboard(this@SignUpCreditCardActivity)
            presenter.skipCreditCard()
        }
    }

    /**
     * The form gets this activity as both context and listener, so a finished card arrives in
     * onSaveCreditCard. It must stay the first child of startFrame because clearForm reads child
     * 0.
     */
    fun addCardView() {
        val view =
            Indigo.appComponent.psp.createCreditCardView(
                this, this, PspService.CreditCardFlow.SIGN_UP
            )
        binding.startFrame.addView(view)
    }

    override fun setCardNumber(message: String) {
        showConfirmationText(message)
    }

    /**
     * Hides the scroll view and shows endFrame; the presenter calls this right after handing a
     * card or a skip to the model.
     */
    override fun showNameError() {
        with(binding) {
            scrollView.isVisible = false
            endFrame.isVisible = true
        }
    }

    /**
     * Reverses showNameError and brings the form back; the presenter calls it before showing any
     * error.
     */
    override fun showExpiryError() {
        with(binding) {
            scrollView.isVisible = true
            endFrame.isVisible = false
        }
    }

    /**
     * The value is a string resource id; the presenter passes fixed error strings here.
     */
    override fun setExpiryMonth(value: Int) {
        showMessageRes(value)
    }

    /**
     * The value is a string resource id used as the toolbar title, e.g. the adding-status text
     * during account creation or the default title after an error.
     */
    override fun setExpiryYear(value: Int) {
        binding.toolbar.setToolbarTitle(getString(value))
    }

    override fun showSecurityCodeError() {
        // Reached when the model finds a vehicle already added on resume; sets the state bar to
        // state 4.
        binding.stateBar.setState(4)
    }

    override fun showFormValid() {
        startActivity(
            AccountVerificationActivity.createIntent(this).apply {
                // Clears the task so back cannot return into sign-up; reached when the config
                // requires account verification after the account is created.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
        finish()
    }

    override fun showFormInvalid() {
        startActivity(
            AccountCreatedActivity.createIntent(this).apply {
                // In a purchase flow the flag is passed on, and FLAG_ACTIVITY_FORWARD_RESULT hands
                // this activity's result target to the next screen instead of clearing the task.
                if (isPurchaseFlow) {
                    putExtra("extra_is_purchase_flow", isPurchaseFlow)
                    addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                } else {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }

        )
        finish()
    }

    override fun clearForm() {
        // Only a BaseFrameLayout child is refreshed; any other child, or an empty frame, is left
        // as it is.
        val childView = binding.startFrame.getChildAt(0)
        if (childView is BaseFrameLayout) {
            childView.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
        addCardView()

        binding.apply {
            // The transparent button is the skip path: onContinue hides the keyboard, then the
            // presenter skips the card.
            transparentButton.setOnButtonClickListener {
                this@SignUpCreditCardActivity.onContinue()
            }
        }
    }

    /**
     * Called by the card form with the entered card; the presenter logs it, saves it and then
     * switches to endFrame.
     */
    override fun onSaveCreditCard(creditCard: LazAccountCardModel) {
        presenter.addCreditCard(creditCard)
    }
}
