/*
 * Screen that lists the account's promotions. createPresenter builds the presenter and its model
 * from app component dependencies, with this activity as the view. onCreate sets up the layout,
 * toolbar and list, then asks the presenter to load promotions. The presenter answers through
 * hideProgress, showPromotions and showLocations. Tapping a promotion goes through the presenter
 * to open the locations dialog. Copying a coupon puts the text on the clipboard and shows a
 * snackbar.
 */
package com.evdatec.ui.accountpage.accountpromotions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.PromotionAdapter
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.domain.model.account.Promotion
import com.evdatec.model.account.AccountCouponLocation
import com.evdatec.ui.base.BrightnessBaseActivity
import decoration.CreditCardItemDecoration
import account.api.AccountService
import app.util.AndroidUtils

class AccountPromotionsActivity : BrightnessBaseActivity<AccountPromotionsPresenter>(), PromotionsListView {

    /**
     * Not thread-safe, so it must only be reached from the main thread. It is first read in
     * onCreate by setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerListBinding.inflate(layoutInflater)
    }

    companion object{
        private val TAG = AccountPromotionsActivity::class.java.simpleName

        /**
         * Returns an intent that starts this activity.
         */
        fun createIntent(context: Context): Intent{
            return Intent(context, AccountPromotionsActivity::class.java)
        }
    }

    override fun setupViews() {
        initPresenter(this, TAG, AccountPromotionsPresenterImpl.getTag())
    }

    /**
     * Builds the presenter together with its model and the model's dependencies.
     */
    override fun createPresenter(): AccountPromotionsPresenter{
        val appComponent = Indigo.getAppComponent()
        val accountView = appComponent.getAccountManager()
        val appConfigManager = appComponent.getAppConfigManager()
        val accountApi =  appComponent.getAccountApi()
        val prefsManager = appComponent.getPreferenceStorage()
        // Built here instead of taken from the component. The model uses it only when account V3
        // is enabled.
        val accountService = AccountService(Indigo.getInstance(), "", "", appComponent.getLogoutInterceptor())
        val model : AccountPromotionsModelImpl = AccountPromotionsModelImpl(
            accountView,
            appConfigManager,
            accountApi,
            prefsManager,
            accountService
        )

        // The activity serves as the presenter's view, so model results come back into the methods
        // below.
        return AccountPromotionsPresenterImpl(this, model)
    }

    /**
     * Builds a new adapter on every call, which replaces whatever list was shown before. The
     * layout manager and decoration from setupRecyclerView stay in place.
     */
    override fun showPromotions(promotions: MutableList<Promotion>) {
        binding.content.makeVisible()
        val listener = object : PromotionAdapter.PromotionListener {
            override fun onPromotionClicked(promotion: Promotion) {
                (getPresenter() as AccountPromotionsPresenter).onPromotionClicked(promotion)
            }

            override fun onCouponCopied(text: CharSequence) {
                AndroidUtils.let { au ->
                    au.copyToClipboard(applicationContext, "CouponCode", text)
                    // The snackbar is anchored to promotionsLayout from the inflated binding.
                    au.showSnackbar(binding.promotionsLayout, R.string.text_snackbar_copied_coupon)
                }
            }
        }
        binding.list.apply {
            adapter = PromotionAdapter(promotions, listener)
        }
    }

    override fun showLocations(locations: List<AccountCouponLocation>) {
        // Each call adds a new dialog under the "LOCATIONS" tag. Nothing dismisses an earlier one
        // first.
        AccountLocationsDialogFragment.newInstance(locations)
            .show(supportFragmentManager, "LOCATIONS")
    }

    override fun hideProgress() {
        // Called from the presenter's updateView on every fetch outcome, so the spinner also goes
        // away after errors.
        binding.promotionsProgressbar.makeGone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        // The layout manager must be in place before the presenter fills the list. Without one, a
        // RecyclerView shows no items.
        setupRecyclerView()
        val p = getPresenter() as AccountPromotionsPresenter
        // Starts the account fetch. The result arrives later through the model's callback.
        p.loadPromotions()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setToolbarTitle(resources.getString(R.string.promotions))
            setBackButtonVisibility(true)
            // Back goes through the presenter, which calls the view's goBack.
            setOnBackButtonClickListener {
                (getPresenter() as AccountPromotionsPresenter).onBackClicked()
            }
        }
    }

    private fun setupRecyclerView() {
        binding.list.apply {
            layoutManager = LinearLayoutManager(this@AccountPromotionsActivity)
            addItemDecoration(
                CreditCardItemDecoration(
                    this@AccountPromotionsActivity
                )
            )
        }
    }
}
