/*
 * Shows the account's saved credit cards and forwards user actions to its presenter.
 * createPresenter builds an AccountCreditCardsInteractor from app-component services and pairs it
 * with AccountCreditCardsPresenterImpl, which reports back through the view methods here. The list
 * is reloaded from the presenter on every resume, so returning from the add-card screen redraws
 * it. Card actions from the adapter, the toolbar back button and the add button all reach the
 * presenter through presenterOf.
 */
package com.evdatec.ui.accountpage.accountcreditcards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActionListBinding
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.adapter.CreditCardAdapter
import decoration.CreditCardItemDecoration
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.ui.accountpage.accountaddcreditcard.AccountAddCreditCardActivity
import com.evdatec.ui.base.BrightnessBaseActivity

class AccountCreditCardsActivity : BrightnessBaseActivity<AccountCreditCardsPresenter>(), AccountCreditCardsView {

    companion object {
        private val TAG = AccountCreditCardsActivity::class.java.simpleName
        fun createIntent(context: Context): Intent {
            return Intent(context, AccountCreditCardsActivity::class.java)
        }

        fun presenterOf(activity: AccountCreditCardsActivity): AccountCreditCardsPresenter {
            // Casts the base class's presenter property to the type created in createPresenter.
            return activity.presenter as AccountCreditCardsPresenter
        }

    }

    private lateinit var creditCardsAdapter: CreditCardAdapter

    override fun createPresenter(): AccountCreditCardsPresenter {
        val interactor = AccountCreditCardsInteractor(
                Indigo.appComponent.accountApi(),
                Indigo.appComponent.accountManager(),
                Indigo.appComponent.reservationManager(),
                Indigo.appComponent.configManager(),
                Indigo.appComponent.preferenceStorage())
        return AccountCreditCardsPresenterImpl(view = this, model = interactor)
    }

    /**
     * Inflated on first access, which is setContentView in onCreate. Every later view lookup goes
     * through this single instance, and no lock is used because it is accessed on the main thread.
     */
    private val binding: ActionListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActionListBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        initPresenter(this, TAG, AccountCreditCardsPresenterImpl.getTag())
    }

    override fun showCreditCards(creditCards: List<CreditCard>) {
        // Visibility is updated before the adapter gets the new list; contentLayout is shown only
        // when the list is empty.
        setEmptyStateVisible(creditCards.isEmpty())
        creditCardsAdapter.updateCards(creditCards)
    }

    override fun navigateToAddCard() {
        startActivity(AccountAddCreditCardActivity.createIntent(this))
    }

    override fun showError(message: String) {
        showConfirmationText(message)
    }

    override fun showErrorResId(resId: Int) {
        showMessageRes(resId)
    }

    fun setEmptyStateVisible(visible: Boolean) {
        with(binding.contentLayout) {
            if (visible) {
                makeVisible()
            } else {
                makeGone()
            }
        }
    }

    override fun hideProgress() {
        binding.accountCreditCardsProgressbar.makeGone()
    }

    override fun showProgress() {
        binding.accountCreditCardsProgressbar.makeVisible()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupAdapter must run before setupRecyclerView, because the recycler view reads the
        // lateinit creditCardsAdapter and would throw if it had not been set.
        setContentView(binding.root)
        setupToolbar()
        setupAdapter()
        setupRecyclerView()
        setupAddButton()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so the list always shows
        // the model's current cards.
        presenterOf(this).loadCreditCards()
    }

    private fun setupAdapter() {
        // Both adapter callbacks look up the presenter at click time rather than holding a
        // reference to it.
        creditCardsAdapter = CreditCardAdapter(object : CreditCardAdapter.CreditCardActionListener {
            override fun onSetAsDefault(creditCard: CreditCard) {
                presenterOf(this@AccountCreditCardsActivity).onCardSetDefault(creditCard)
            }

            override fun onCardRemoved(creditCard: CreditCard) {
                presenterOf(this@AccountCreditCardsActivity).onCardDeleted(creditCard)
            }
        })
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setToolbarTitle(resources.getString(R.string.menu_item_pay_information))
            setBackButtonVisibility(true)
            setOnBackButtonClickListener {
                presenterOf(this@AccountCreditCardsActivity).onBackClicked()
            }
        }
    }

    private fun setupAddButton() {
        binding.actionButton.setOnClickListener {
            // Inside this listener lambda, this is the activity itself, which is what presenterOf
            // expects.
            presenterOf(this).onAddCardClicked()
        }
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@AccountCreditCardsActivity)
            addItemDecoration(CreditCardItemDecoration(this@AccountCreditCardsActivity))
            adapter = creditCardsAdapter
        }
    }
}
