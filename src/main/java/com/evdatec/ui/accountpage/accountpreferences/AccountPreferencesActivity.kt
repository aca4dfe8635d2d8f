/*
 * Hosts the account preferences screen and acts as the presenter's view. It renders three switch
 * rows: notifications, biometric sign-in and pass-as-home, and forwards the user's toggles to
 * AccountPreferencesPresenter. onCreate sets the content and the toolbar, then asks the presenter
 * to load the settings. The presenter answers through the set, show and hide methods here. Each
 * row's switch listener is attached only when its state is first set or its option is shown, so
 * taps before then reach no presenter call.
 */
package com.evdatec.ui.accountpage.accountpreferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.binding.AccountPreferencesBinding
import app.biometric.BiometricAvailability
import app.biometric.BiometricAuthenticatorFactory
import com.google.android.material.snackbar.Snackbar
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.ui.base.BrightnessBaseActivity

class AccountPreferencesActivity : BrightnessBaseActivity<AccountPreferencesPresenter>(), PreferencesPresenter {
    companion object {
        private val TAG = AccountPreferencesActivity::class.java.simpleName

        /**
         * This is the only entry point here, and it carries no extras, so every value on screen
         * comes from the presenter's load.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AccountPreferencesActivity::class.java)
        }
    }

    /**
     * The binding is inflated on first access, and setContentView in onCreate is that first
     * access, so later lookups reuse the same hierarchy. NONE skips locking, which holds only
     * while access stays on the main thread.
     */
    private val binding: AccountPreferencesBinding by lazy(LazyThreadSafetyMode.NONE) {
        AccountPreferencesBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        // This must follow setContentView, because the presenter's replies write straight into the
        // binding rows.
        getPresenter().loadAccountSettings()
    }


    override fun setupViews() {
        initPresenter(
            this@AccountPreferencesActivity,
            TAG,
            AccountPreferencesPresenter.getTag()
        )
    }

    override fun showErrorMessage(messageResId: Int) {
        showErrorDialog(getString(messageResId))
    }

    override fun showErrorDialog(errorMessage: String) {
        val alertDialog = AlertDialog.Builder(this)
            .setMessage(errorMessage)
            .setPositiveButton(R.string.button_ok) { dialog, _ ->
                dialog.dismiss()
            }.create()
        alertDialog.show()
    }

    override fun setPassAsHomePageSwitch(checked: Boolean) {
        binding.preferenceMyAccountPassAsHomePage.setSwitch(checked)
    }

    override fun setNotificationSwitch(checked: Boolean) {
        binding.passwordItem.setSwitch(checked)
        // The listener is attached after the initial state is written. setSwitch does not notify
        // it, so loading the setting never sends a toggle request back through the presenter.
        bindNotificationSwitch()
    }

    override fun setBiometricSwitch(checked: Boolean) {
        binding.preferenceBiometricAuth.setSwitch(checked)
    }

    override fun resetNotificationSwitch() {
        with(binding.passwordItem) {
            // This undoes a failed toggle. The switch already shows the user's new value when the
            // click is reported, so inverting it restores the old one. For example, checked true
            // after turning it on becomes false.
            setSwitch(isSwitchChecked.not())
        }
    }

    override fun hideProgress() {
        // Progress is shown by the container's visibility: VISIBLE while a request runs and GONE
        // when idle.
        binding.container.visibility = View.GONE
    }

    override fun showProgress() {
        binding.container.visibility = View.VISIBLE
    }

    override fun showSnackbar(messageStringId: Int) {
        Snackbar.make(binding.coordinator, messageStringId, Snackbar.LENGTH_LONG).show()
    }

    override fun showPassAsHomePageOption() {
        makeVisible(binding.preferenceMyAccountPassAsHomePage)
        makeVisible(binding.preferenceMyAccountPassAsHomePageShadow)
        // The listener is bound only once the presenter shows this row. While the row stays
        // hidden, its switch has no presenter callback.
        bindPassAsHomePageSwitch()
    }

    override fun hidePassAsHomePageOption() {
        makeGone(binding.preferenceMyAccountPassAsHomePage)
        makeGone(binding.preferenceMyAccountPassAsHomePageShadow)
    }

    override fun showBiometricOption() {
        makeVisible(binding.preferenceBiometricAuthShadow)
        makeVisible(binding.preferenceBiometricAuth)
        // As with pass-as-home, the biometric switch reports to the presenter only after the row
        // has been shown.
        bindBiometricSwitch()
    }

    override fun hideBiometricOption() {
        makeGone(binding.preferenceBiometricAuthShadow)
        makeGone(binding.preferenceBiometricAuth)
    }

    /**
     * Builds the presenter graph by hand from the app component. The model gets the account,
     * config, feature-flag and preference sources plus a BiometricAvailability tied to this
     * activity. The presenter gets an authenticator created from this activity.
     */
    override fun createPresenter(): AccountPreferencesPresenter {
        val appComponent = Indigo.getAppComponent()
        return AccountPreferencesPresenterImpl(
            this, AccountPreferencesModel(
                appComponent.accountApi,
                appComponent.accountManager,
                appComponent.configManager,
                BiometricAvailability(this, appComponent.biometricAuthStorage),
                appComponent.featureFlagController,
                appComponent.preferenceStorage
            ), BiometricAuthenticatorFactory.create(this)
        )
    }

    private fun bindNotificationSwitch() {
        binding.passwordItem.setSwitchListener { toggleOn ->
            getPresenter().onNotificationToggled(toggleOn)
        }
    }

    private fun bindPassAsHomePageSwitch() {
        binding.preferenceMyAccountPassAsHomePage.setSwitchListener { checked ->
            getPresenter().onPassAsHomePageToggled(checked)
        }
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setToolbarTitle(getString(R.string.label_preferences))
        setBackButtonVisibility(true)
        setOnBackButtonClickListener {
            handleBackClick(this@AccountPreferencesActivity)
        }
    }

    private fun bindBiometricSwitch() {
        // The new checked state decides which of the two presenter calls runs.
        binding.preferenceBiometricAuth.setSwitchListener { toggleOn ->
            if (toggleOn) getPresenter().onBiometricEnabled() else getPresenter().onBiometricDisabled()
        }
    }

    /**
     * The toolbar back button goes through the presenter, which decides how to leave the screen.
     */
    private fun handleBackClick(activity: AccountPreferencesActivity) {
        activity.getPresenter().onBackClicked()
    }
}
