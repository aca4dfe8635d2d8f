/*
 * Hosts the promo code screen: a list of promotions with a code field and an action button, whose
 * events go to a presenter picked from the intent. The activity implements PromoCodeScreenView, so
 * the presenter drives the screen by calling back into these methods. Results leave through
 * setResult: RESULT_OK carries the chosen price and code, and RESULT_CANCELED is set on close or
 * after an error dialog. The locale and the adapter are built during construction, and the views
 * are inflated and wired in onCreate.
 */
package com.evdatec.ui.mypurchase.promocode

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.PromotionAdapter2
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.account.Promotion
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.login.LoginActivity
import com.evdatec.ui.mypurchase.MyPurchaseActivity
import app.binding.RecyclerScreenBinding
import java.util.Locale
import account.api.AccountService
import app.util.AndroidUtils
import androidx.viewbinding.ViewBinding

class PromoCodeActivity : BrightnessBaseActivity<AbstractPromoCodePresenter>(), PromoCodeScreenView {

    private val TAG = MyPurchaseActivity::class.java.simpleName
    /**
     * Inflated on the first read of binding. LazyThreadSafetyMode.NONE skips locking, so reads
     * must stay on a single thread.
     */
    private val bindingDelegate: Lazy<ViewBinding> = lazy(LazyThreadSafetyMode.NONE, PromoCodeBindingFactory(this))
    private val binding: RecyclerScreenBinding
        get() = bindingDelegate.value as RecyclerScreenBinding
    /**
     * Read by the init block, so the configured locale, or the device default, is resolved while
     * the activity is being constructed.
     */
    private val locale: Locale by lazy(LocaleProvider)
    private val adapter: PromotionAdapter2

    override fun createPresenter(): AbstractPromoCodePresenter {
        val module = Indigo.getAppComponent()
        val app = Indigo.getInstance()
        val serviceLocator = Indigo.getAppComponent().getServiceLocator()

        val accountServiceProxy = AccountService(
            app,
            "",
            "",
            serviceLocator
        )

        // The IS_TICKET_FLOW extra, false when absent, picks the ticket presenter over the parking
        // one. Both presenters share one AccountService instance and the app component's managers.
        return if (intent.getBooleanExtra("IS_TICKET_FLOW", false))
            TicketPromoCodePresenter(
                this,
                RedeemTicketPromoPresenter(
                    module.getTicketManager(),
                    module.getAccountManager(),
                    module.getConfigManager(),
                    module.getAccountApi(),
                    module.getReservationsApi(),
                    module.getReservationManager(),
                    module.getPreferenceStorage(),
                    module.getAnalytics(),
                    accountServiceProxy
                ),
                module.getAccountManager()
            )
        else
            ParkingPromoCodePresenter(
                this,
                ReservationPromoCodePresenter(
                    module.getAccountManager(),
                    module.getConfigManager(),
                    module.getAccountApi(),
                    module.getReservationsApi(),
                    module.getPreferenceStorage(),
                    module.getAnalytics(),
                    module.getReservationManager(),
                    accountServiceProxy
                ),
                module.getAccountManager(),
                module.getReservationManager()
            )
    }

    private fun setupRecyclerView() {
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(adapter)
    }

    private fun setupRetryButton() {
        binding.actionButton.setOnButtonClickListener {
            (getPresenter() as AbstractPromoCodePresenter).onApplyClicked()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setCloseButtonVisibility(true)
        binding.toolbar.setOnCloseButtonClickListener(::onToolbarCloseClicked)
        binding.toolbar.setToolbarTitle(getString(R.string.screen_promo_title))
    }

    private fun onToolbarCloseClicked(view: View) {
        (getPresenter() as AbstractPromoCodePresenter).onClose()
    }

    /**
     * Serves as the OK handler of the error dialog, so dismissing an error also ends the screen
     * with RESULT_CANCELED.
     */
    private fun onErrorDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showPromoList(promotions: List<Promotion>) {
        binding.content.makeVisible()
        adapter.setPromotions(promotions)
    }

    override fun showPromoSuccess(formattedPrice: String?) {
        // A null price falls back to the generic promo-applied text. OK only dismisses the dialog,
        // so the screen stays open.
        AlertDialog.Builder(this)
            .setMessage(formattedPrice ?: getString(R.string.parking_screen_promocode_applied))
            .setPositiveButton(R.string.default_ok) { d, w -> d.dismiss() }
            .create()
            .show()
    }

    override fun showPromoDetails(formattedPrice: String?, code: String?) {
        // Each extra is added only when its value is non-null, so the caller must treat
        // FORMATTED_PRICE and PROMOCODE as optional.
        val intent = Intent().also { result ->
            formattedPrice?.let { result.putExtra("FORMATTED_PRICE", it) }
            code?.let { result.putExtra("PROMOCODE", it) }
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun setupViews() {
        initPresenter(this, TAG, AbstractPromoCodePresenter.tag)
    }

    /**
     * errorCode is a string resource id; it is resolved here and shown in the same blocking dialog
     * as any other error.
     */
    override fun showErrorCode(errorCode: Int) {
        showLabel(getString(errorCode))
    }

    override fun showCount(count: Int) {
        // count is used as a string resource id and shown through the success dialog.
        showPromoSuccess(getString(count))
    }

    override fun showRetryButton() {
        adapter.setLoading(true)
    }

    override fun showProgress() {
        AndroidUtils.hideKeyboard(this)
    }

    /**
     * Because of setCancelable(false), the only way out is OK, which finishes the activity through
     * onErrorDismissed.
     */
    override fun showLabel(error: String) {
        AlertDialog.Builder(this)
            .setMessage(error)
            .setCancelable(false)
            .setPositiveButton(R.string.default_ok, ::onErrorDismissed)
            .create()
            .show()
    }

    override fun showEmptyState() {
        binding.progress.makeGone()
    }

    override fun hideKeyboard() {
        binding.progress.makeVisible()
    }

    override fun showConfirmation() {
        adapter.setLoading(false)
    }

    override fun hideProgress() {
        // Opens login without a back entry and with authentication requested; this activity is not
        // finished here.
        startActivity(
            LoginActivity.createIntent(
                this,
                withBack = false,
                withAuthenticate = true
            )
        )
    }

    override fun setButtonState(state: ButtonState) {
        binding.actionButton.setButtonState(state)
    }

    override fun close() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here triggers the lazy inflation.
        setContentView(binding.root)

        setupToolbar()
        setupRecyclerView()
        setupRetryButton()
    }

    companion object {
        /**
         * isTicketFlow defaults to false, which leads createPresenter to the parking presenter.
         */
        fun createIntent(context: Context, isTicketFlow: Boolean = false): Intent {
            return Intent(context, PromoCodeActivity::class.java).apply {
                putExtra("IS_TICKET_FLOW", isTicketFlow)
            }
        }
    }

    init {
        // The three callbacks forward info clicks, promotion picks and code edits to the
        // presenter. They look the presenter up each time an event fires rather than capturing it
        // now.
        adapter = PromotionAdapter2({
            (getPresenter() as AbstractPromoCodePresenter).onInfoClicked()
        }, {
            (getPresenter() as AbstractPromoCodePresenter).onPromotionSelected(it)
        }, {
            (getPresenter() as AbstractPromoCodePresenter).onCodeChanged(it)
        }, locale)
    }
}
