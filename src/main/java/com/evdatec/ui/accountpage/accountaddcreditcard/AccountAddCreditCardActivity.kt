/*
 * Runs the screen where the user adds a payment card. A card-entry view made by PspService is
 * placed in the body layout, with this activity as its listener, so a submitted card goes through
 * onSaveCreditCard to the presenter. The presenter then drives the screen through the
 * AccountAddCreditCardView methods: error dialogs, a success snackbar, a discard dialog, setting
 * the result and closing. Each dialog or snackbar reports back to the presenter when it is
 * dismissed or confirmed, and the presenter decides whether the screen stays open.
 */
package com.evdatec.ui.accountpage.accountaddcreditcard

import app.di2.pspService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.payment.LazAccountCardModel
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.dialog.TitledDialog
import app.binding.ToolbarContainerBinding
import app.psp.PspService
import ui.widget.CardFormListener

class AccountAddCreditCardActivity : BrightnessBaseActivity<AccountAddCreditCardPresenter>(), CardFormListener, AccountAddCreditCardView {

    companion object {
        private val TAG: String = AccountAddCreditCardActivity::class.java.simpleName

        fun createIntent(context: Context): Intent =
            Intent(context, AccountAddCreditCardActivity::class.java)
    }

    /**
     * Inflated on first access without synchronization; every use shown here is in a lifecycle or
     * UI callback on one thread.
     */
    private val binding: ToolbarContainerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarContainerBinding.inflate(layoutInflater)
    }

    /**
     * Called by the card view created in addBannerView, because this activity is registered there
     * as its listener.
     */
    override fun onSaveCreditCard(creditCard: LazAccountCardModel) {
        presenter.saveCreditCard(creditCard)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupToolbar and loadBanner, since both reach views through binding;
        // this first access triggers the inflation.
        setContentView(binding.root)
        setupToolbar()
        loadBanner()
    }

    override fun setupViews() {
        initPresenter(this, TAG, AccountAddCreditCardPresenter.TAG)
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * Dismissing the dialog calls back into the presenter, which closes the screen without setting
     * RESULT_OK.
     */
    override fun showErrorRes(messageRes: Int) {
        showMessageResDialog(messageRes) { presenter.onDialogDismissed() }
    }

    override fun showErrorMessage(message: String) {
        showMessageDialog(message) { presenter.onDialogDismissed() }
    }

    /**
     * Only closeWithSuccess in the presenter calls this; other ways out leave the activity's
     * default cancelled result.
     */
    override fun setResultOk() {
        setResult(RESULT_OK)
    }

    /**
     * Confirming the dialog makes the presenter set RESULT_OK and close.
     */
    override fun showDiscardDialog() {
        TitledDialog(
            this,
            getString(R.string.add_credit_card_dialog_message)
        ) { presenter.onDiscardConfirmed() }
            .show()
    }

    override fun createPresenter(): AccountAddCreditCardPresenter {
        // An anonymous subclass with no overrides, because AccountAddCreditCardModel cannot be
        // instantiated directly here.
        val model = object : AccountAddCreditCardModel() {}
        val accountManager = Indigo.getAppComponent().accountManager()
        val configManager = Indigo.getAppComponent().configManager()
        val accountApi = Indigo.getAppComponent().accountApi()
        val preferenceStorage = Indigo.getAppComponent().preferenceStorage()
        return AccountAddCreditCardPresenterImpl(
            this,
            model,
            accountManager,
            configManager,
            accountApi,
            preferenceStorage
        )
    }

    private fun loadBanner() {
        addBannerView(Indigo.getAppComponent().pspService())
    }

    /**
     * This activity is both the context and the CardFormListener of the created view.
     */
    private fun addBannerView(pspService: PspService) {
        val subscriptionView = pspService.createCreditCardView(
            this,
            this,
            PspService.CreditCardFlow.ACCOUNT
        )
        // The card form is added as a child of bodyLayout, under the toolbar that onCreate has
        // already set up.
        binding.bodyLayout.addView(subscriptionView)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setToolbarTitle(
                resources.getString(R.string.add_credit_card)
            )
            setBackButtonVisibility(true)
            // Back closes directly without going through the presenter, so no OK result is set.
            setOnBackButtonClickListener {
                closeScreen()
            }
        }
    }

    /**
     * Shown on mainLayout. onDismissed fires for any dismissal (timeout, swipe or replacement),
     * and the presenter then decides whether to close.
     */
    override fun showSnackbar() {
        Snackbar.make(
            binding.mainLayout,
            R.string.card_successfully_added,
            BaseTransientBottomBar.LENGTH_SHORT
        ).also {
            it.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    presenter.onSnackbarDismissed()
                }
            })
        }.show()
    }
}
