/*
 * Confirmation screen shown after a wait-list step. It inflates its layout, calls the presenter's
 * onEmailClicked on every start, and forwards taps on the detail and title texts to the presenter.
 * The presenter answers through close, showPromptMessage and navigateToCheckout.
 * navigateToCheckout saves the ADDED_TO_LIST state before restarting MainActivity as the root of a
 * fresh task, so the main screen starts with that state already stored.
 */
package com.evdatec.ui.subscriptionproducts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.GuidelineBinding
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.waitinglist.WaitingListPurchaseState
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.mainpage.MainActivity

class WaitListAddedActivity :
    BrightnessBaseActivity<BaseUserInfoPresenter>(),
    SubscriptionProductsDialogView {
    /**
     * Assigned in onCreate before the listeners are bound. Any access before that throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: GuidelineBinding

    override fun close() {
        finish()
    }

    override fun setupViews() {
        initPresenter(this, TAG, BaseUserInfoPresenter.tag)
    }

    override fun navigateToCheckout() {
        Indigo.getAppComponent().preferenceStorage().saveWaitingListState(WaitingListPurchaseState.ADDED_TO_LIST)
        val intent = MainActivity.newIntent(this, true, true)
        // Clearing the task removes this screen and everything under it, so back from MainActivity
        // cannot return here.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK,
        )
        startActivity(
            intent,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GuidelineBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, including returns from other screens, not only the first one.
        presenter.onEmailClicked()
    }

    private fun bindClickListeners() {
        with(binding) {
            detailText.setOnClickListener {
                presenter.onContactClicked()
            }
            titleText.setOnClickListener {
                presenter.onCloseClicked()
            }
        }
    }

    override fun showPromptMessage(email: String) {
        // The email is inserted into the wait_list_prompt_message string resource.
        binding.subtitleText.text = getString(R.string.wait_list_prompt_message, email)
    }

    override fun createPresenter(): BaseUserInfoPresenter {
        return UserInfoPresenter(
            this,
            SubscriptionProductsDefaultPresenter(),
            Indigo.getAppComponent().accountView().userInfo,
        )
    }

    companion object {
        private val TAG = WaitListAddedActivity::class.java.simpleName

        fun newIntent(context: Context) = Intent(context, WaitListAddedActivity::class.java)
    }
}
