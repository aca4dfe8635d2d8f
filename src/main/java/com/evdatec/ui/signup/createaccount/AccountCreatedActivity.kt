/*
 * Success screen shown after account creation that displays the account email, can ask whether to
 * enable biometric login, and then continues either back to the caller or into MainActivity. The
 * presenter is built from app-component dependencies and the extra_is_purchase_flow flag, and
 * onCreate calls onViewReady once the layout is set. Presenter calls land in view methods that act
 * as follows: showError sets the title and the Continue handler, showLoading opens the biometric
 * dialog, showPasswordStrength shows a snackbar, and hideLoading returns RESULT_OK.
 */
package com.evdatec.ui.signup.createaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.binding.ToolbarLayoutBinding
import app.biometric.BiometricAuthenticatorFactory
import app.biometric.BiometricAvailability
import com.google.android.material.snackbar.Snackbar
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.mainpage.MainActivity

class AccountCreatedActivity : BrightnessBaseActivity<AccountCreatePresenter>(), CreateAccountView {

    private val binding: ToolbarLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarLayoutBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        initPresenter(this, TAG, AccountCreatePresenter.tag)
    }

    override fun createPresenter(): AccountCreatePresenter {
        // The availability checker is backed by the app component's biometric auth storage, and
        // the presenter only asks it whether biometrics are available.
        val deviceBiometrics = BiometricAvailability(this, Indigo.appComponent.biometricAuthStorage())
        val biometricAuthentication = BiometricAuthenticatorFactory.create(this)
        // isPurchaseFlow is read once here, so which branch onContinueClicked takes is fixed for
        // this activity instance.
        return AccountCreatePresenterImpl(
            this,
            CreateAccountPresenterImpl(), Indigo.appComponent.accountManager(),
            Indigo.appComponent.configManager(), deviceBiometrics, biometricAuthentication, isPurchaseFlow()
        )
    }

    override fun showPasswordStrength(messageResId: Int) {
        Snackbar.make(binding.contentLayout, messageResId, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        private val TAG = AccountCreatedActivity::class.java.simpleName

        /**
         * No extra_is_purchase_flow is set, so screens started through this factory take the
         * non-purchase path that opens MainActivity.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AccountCreatedActivity::class.java)
        }
    }

    override fun showError(emailAddress: String) {
        // The Continue listener is attached only here, so Continue has no effect until the
        // presenter has called this from onViewReady.
        binding.titleText.text = getString(R.string.login_successful_msg, emailAddress)
        binding.actionButton.setOnButtonClickListener {
            (presenter as AccountCreatePresenter).onContinueClicked()
        }
    }

    override fun showLoading() {
        // Enable starts biometric authentication through the presenter, and Not now reaches
        // onBiometricSkipped, which does nothing further.
        AlertDialog.Builder(this)
            .setTitle(R.string.login_biometric_confirmation_title)
            .setMessage(R.string.login_biometric_confirmation_message)
            .setPositiveButton(R.string.enable) { _, _ ->
                (presenter as AccountCreatePresenter).onBiometricEnableClicked()
            }
            .setNegativeButton(R.string.not_now) { _, _ ->
                (presenter as AccountCreatePresenter).onBiometricSkipped()
            }
            .create()
            .show()
    }

    override fun hideLoading() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        (presenter as AccountCreatePresenter).onViewReady()
    }

    override fun navigateNext() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK replaces the whole task with MainActivity, so Back
            // cannot lead into the sign-up screens.
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
        startActivity(intent)
        finish()
    }

    private fun setupToolbar() {
        binding.toolbar.setToolbarTitle(getString(R.string.create_account_success_title))
    }

    private fun isPurchaseFlow(): Boolean =
        intent.getBooleanExtra("extra_is_purchase_flow", false)
}
