/*
 * Shows the account profile form, where first and last name can be edited and the email is only
 * displayed, and hands every user action to a presenter. createPresenter wraps a
 * ProfileInteractorImpl built from app-component services in a ProfilePresenter2, and that
 * presenter calls back through the ProfileEditView methods implemented here. Each keystroke in a
 * name field and each save click send a fresh ProfileInput read from the fields, so the presenter
 * keeps no copy of the text. The presenter decides when to open the address and password screens;
 * this class only starts them.
 */
package com.evdatec.ui.accountpage.profile

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.snackbar.Snackbar
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.designsystem.view.edittext.SignUpInputTextField
import com.evdatec.domain.model.account.UserInfo
import com.evdatec.domain.model.account.UserInfoErrorState
import com.evdatec.ui.accountpage.resetpassword.ResetPasswordActivity
import com.evdatec.ui.accountpage.resetpassword.v3.ResetPasswordV3Activity
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.signup.address.SignUpAddressActivity
import app.binding.SignUpFormBinding3
import app.util.AndroidUtils

class ProfileActivity: BrightnessBaseActivity<ProfileBasePresenter>(), ProfileEditView {

    companion object {
        private val TAG: String = ProfileActivity::class.java.simpleName
    }

    /**
     * Created on first access, which is the setContentView call in onCreate, with no
     * synchronization, so it must only be read on the main thread.
     */
    private val viewBinding: SignUpFormBinding3 by lazy(LazyThreadSafetyMode.NONE) { SignUpFormBinding3.inflate(layoutInflater) }
    private val binding: SignUpFormBinding3
        get() = viewBinding

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED; results are passed to onResetPasswordResult.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onResetPasswordResult
        )

    //region OnCreate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setupSaveButton()
        setupClickListeners()
        setupTextWatchers()
    }

    override fun setupViews() {
        initPresenter(this, TAG, ProfileBasePresenter.getLogTag())
    }

    //endregion

    private fun setupSaveButton() = with(binding) {
        submitButton.setOnButtonClickListener { presenter.onSaveClicked(getProfileInput()) }
    }

    private fun setInputsEnabled(isEnabled: Boolean) = with(binding) {
        sitfFirstNameField.setInputEnabled(isEnabled)
        sitfLastNameField.setInputEnabled(isEnabled)
    }

    private fun setupClickListeners() = with(binding) {
        frameContainer.setOnClickListener {
            presenter.onAddressClicked()
        }
        bottomFrame.setOnClickListener {
            presenter.onChangePasswordClicked()
        }
    }

    private fun setupTextWatchers() = with(binding) {
        sitfFirstNameField.addTextWatcher(InputTextWatcher(sitfFirstNameField))
        sitfLastNameField.addTextWatcher(InputTextWatcher(sitfLastNameField))
    }

    private inner class InputTextWatcher(private val inputField: SignUpInputTextField) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        /**
         * Runs on every edit, including the setText calls in showUserInfo. It clears only this
         * field's error and asks the presenter to recompute the save button from both fields.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            inputField.clearError()
            presenter.onInputChanged(getProfileInput())
        }
        override fun afterTextChanged(s: Editable) = Unit
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setToolbarTitle(getString(R.string.setting_profile))
        setBackButtonVisibility(true)
        setOnBackButtonClickListener { presenter.handleBackPressed() }
    }

    private fun onResetPasswordResult(result: ActivityResult) {
        presenter.onResetPasswordResult(result.resultCode)
    }

    /**
     * Uses the launcher so that the older reset screen's result reaches onResetPasswordResult. The
     * V3 screen below is started without expecting a result.
     */
    override fun openResetPasswordScreen() {
        activityResultLauncher.launch(Intent(this, ResetPasswordActivity::class.java))
    }

    override fun openAddressScreen() {
        startActivity(Intent(this, SignUpAddressActivity::class.java))
    }

    override fun showSaveSuccess() {
        showSnackbar(R.string.change_success)
    }

    override fun showResetPasswordSent() {
        showSnackbar(R.string.email_email_sent_hint)
    }

    fun showSnackbar(messageId: Int) {
        Snackbar.make(binding.coordinatorLayout, messageId, Snackbar.LENGTH_LONG).show()
    }

    override fun showInputErrors(inputErrors: UserInfoErrorState) = with(binding) {
        sitfFirstNameField.showFieldError(inputErrors.errorFirstName)
        sitfLastNameField.showFieldError(inputErrors.errorLastName)
    }

    override fun showErrorMessage(errorMessage: String) {
        showConfirmationText(errorMessage)
    }

    override fun showGenericError() {
        showMessageRes(R.string.error_generic)
    }

    /**
     * Loading text into the name fields fires InputTextWatcher, so onInputChanged runs with the
     * loaded names. Example: after the first name is set, the last name field may still hold older
     * text and count as changed. Once both names are set they match the stored info and the button
     * ends disabled. The email is filled in and then disabled so it can be shown but not edited.
     */
    override fun showUserInfo(userInfo: UserInfo) {
        setInputsEnabled(false)
        val binding = binding
        setInputsEnabled(false)
        binding.sitfFirstNameField.editText?.setText(userInfo.firstName)
        binding.sitfLastNameField.editText?.setText(userInfo.lastName)
        setInputsEnabled(true)
        binding.emailField.editText?.setText(userInfo.email)
        binding.emailField.setEnabled(false)
        setInputsEnabled(true)
    }

    override fun finishScreen() {
        finish()
    }

    override fun hideKeyboard() {
        AndroidUtils.hideKeyboard(this)
    }

    override fun openResetPasswordV3Screen() {
        startActivity(ResetPasswordV3Activity.createIntent(this))
    }

    override fun setButtonState(buttonState: ButtonState) {
        binding.submitButton.setButtonState(buttonState)
    }

    /**
     * Reads both name fields at the moment of the call. It is used for each keystroke and each
     * save click.
     */
    fun getProfileInput(): ProfileInput = with(binding) {
        ProfileInput(
            firstName = sitfFirstNameField.getText(),
            lastName = sitfLastNameField.getText()
        )
    }

    /**
     * The interactor is the presenter's model and gets the account manager, account API, app
     * config and preference storage from the app component. This activity is passed in as the
     * view.
     */
    override fun createPresenter(): ProfileBasePresenter {
        val interactor = ProfileInteractorImpl(
            Indigo.getAppComponent().accountManager,
            Indigo.getAppComponent().accountApi,
            Indigo.getAppComponent().appConfigManager,
            Indigo.getAppComponent().preferenceStorage
        )
        return ProfilePresenter2(this, interactor)
    }

}
