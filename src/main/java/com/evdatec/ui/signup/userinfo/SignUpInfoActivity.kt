package com.evdatec.ui.signup.userinfo

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.binding.SignUpDetailsBinding
import app.util.AndroidUtils
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.designsystem.view.IndigoSwitch
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.designsystem.view.edittext.SignUpInputTextField
import com.evdatec.domain.model.account.SignUpUserInfo
import com.evdatec.domain.model.account.UserInfoErrorState
import com.evdatec.ui.base.BrightnessBaseActivity
import com.evdatec.ui.signup.address.SignUpAddressActivity
import com.evdatec.ui.signup.termsandconditions.PolicyActivity
import com.evdatec.ui.signup.termsandconditions.PolicyPageType
import com.evdatec.ui.signup.vehicle.SignUpVehicleActivity

/**
 * The first sign-up step: name, e-mail (twice when the configuration asks), password, phone and CPF
 * number when the country asks for them, the terms and the mailing lists. UserInfoPresenter checks
 * the form, the model checks that the e-mail is free and creates the account; the address step
 * follows, then the vehicle step. The switch turns the form to a business account. The sign-up ends with RESULT_OK for
 * the screen that started it.
 */
class SignUpInfoActivity : BrightnessBaseActivity<SignUpInfoPresenter>(), UserInfoFormView {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { SignUpDetailsBinding.inflate(layoutInflater) }

    /**
     * The address step closes once it has saved the addresses (or when the user leaves it); the
     * vehicle step follows when a billing address is saved.
     */
    private val nextStepLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (isAddressSaved()) {
                startActivity(SignUpVehicleActivity.createIntent(this))
            }
        }

    private val inputFields: List<SignUpInputTextField>
        get() = with(binding) {
            listOf(firstNameField, lastNameField, emailField, confirmEmailField, passwordField, phoneField, cpfField)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            stateBar.setState(1)
            toolbar.setBackButtonVisibility(true)
            toolbar.setOnBackButtonClickListener { presenter.onBackRequested(readInput()) }
            toolbar.setEndButtonVisibility(true)
            toolbar.setOnEndButtonClickListener { presenter.onPrivacyClicked() }
            confirmEmailField.visibility = View.GONE
            inputFields.forEach { it.setOnTextChangedListener { presenter.onUserInfoChanged(readInput()) } }
            listOf(checkboxTerms, checkboxPrivacy, checkboxMarketing).forEach {
                it.setOnCheckChangedListener { _, _ -> presenter.onUserInfoChanged(readInput()) }
            }
            emailField.editText?.setOnFocusChangeListener { _, hasFocus -> presenter.onEmailFocusChanged(hasFocus) }
            newsletterSwitch.setChecked(false)
            newsletterSwitch.listener = object : IndigoSwitch.CheckedListener {
                override fun onCheckedChanged(on: Boolean) = presenter.onSignUpModeChanged(on)
            }
            borderButton.setOnButtonClickListener { presenter.onTermsClicked() }
            cpfField.setOnClickListener { presenter.onMoreInfoClicked() }
            nextButton.setOnButtonClickListener { presenter.onContinueClicked(readInput()) }
        }
        presenter.onViewCreated()
    }

    override fun setupViews() {
        initPresenter(this, TAG, SignUpInfoPresenter::class.java.simpleName)
    }

    override fun createPresenter(): SignUpInfoPresenter {
        val component = Indigo.getAppComponent()
        return UserInfoPresenter(
            view = this,
            userInfoConfig = component.appConfigManager.appConfig.addressConfig,
            model = UserInfoModelImpl(
                component.accountView(),
                component.accountApi(),
                component.appConfigManager,
                component.preferenceStorage(),
                component.analytics(),
                component.tokenHolder()
            )
        )
    }

    override fun onBackPressed() {
        presenter.onBackRequested(readInput())
    }

    private fun readInput() = with(binding) {
        SignUpUserInfo(
            firstName = firstNameField.getText(),
            lastName = lastNameField.getText(),
            email = emailField.getText(),
            confirmationEmail = if (confirmEmailField.visibility == View.VISIBLE) confirmEmailField.getText() else emailField.getText(),
            cpfNumber = cpfField.getText(),
            phoneNumber = phoneField.getText(),
            password = passwordField.getText(),
            acceptsTermsAndConditions = checkboxTerms.isChecked(),
            hasOffersAllowed = checkboxMarketing.isChecked(),
            hasNewsAllowed = checkboxPrivacy.isChecked()
        )
    }

    private fun isAddressSaved(): Boolean = with(Indigo.getAppComponent().accountView()) {
        signUpData.hasBillingAddress() || !billingAddress.addressLine1.isNullOrEmpty()
    }

    private fun openNextStep() {
        nextStepLauncher.launch(SignUpAddressActivity.createIntent(this))
    }

    //region UserInfoFormView

    /** Shows the password rule under the password field. */
    override fun setEmailValid(isValid: Boolean) {
        binding.passwordField.setExplanation(if (isValid) getString(R.string.sign_up_password_explanation) else null)
    }

    /** The terms are shown in the app. */
    override fun showEmailEmpty() {
        startActivity(PolicyActivity.createIntent(this, PolicyPageType.TERMS_AND_CONDITIONS))
    }

    override fun setSubmitButtonStyle(state: ButtonState) = binding.nextButton.setButtonState(state)

    /** The configuration asks for the e-mail twice. */
    override fun showPhoneEmpty() {
        binding.confirmEmailField.visibility = View.VISIBLE
    }

    /** The account is created: the address step follows. */
    override fun showNameEmpty() = openNextStep()

    /** Each field shows its error; -1 clears it. */
    override fun showErrorState(state: UserInfoErrorState) = with(binding) {
        firstNameField.showError(state.errorFirstName)
        lastNameField.showError(state.errorLastName)
        emailField.showError(state.errorEmail)
        confirmEmailField.showError(state.errorConfirmEmail)
        phoneField.showError(state.errorPhoneNumber)
        cpfField.showError(state.errorCpfNumber)
        passwordField.showError(state.errorPassword)
        checkboxTerms.setErrorRes(state.errorTermsAndConditions)
    }

    /** The phone field shows only where the country asks for a phone number. */
    override fun setPhoneValid(isValid: Boolean) {
        binding.phoneField.visibility = if (isValid) View.VISIBLE else View.GONE
    }

    /** What a CPF number is. */
    override fun showPostcodeEmpty() = showMessageRes(R.string.cpfFormatValidation)

    override fun showAddressEmpty() {
        AlertDialog.Builder(this)
            .setMessage(R.string.sign_up_leave_message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { presenter.onDialogDismissed() }
            .show()
    }

    /** The mapped error of a failed request. */
    override fun showFirstNameError(value: String) = showMessageDialog(value, null)

    /** Logging in after the sign-up failed: the address step follows all the same. */
    override fun showLastNameError() = openNextStep()

    override fun showTitleError(res: Int) = showMessageRes(res)

    /** The offers mailing list's text. */
    override fun setFirstNameText(s: String) = binding.checkboxMarketing.setText(s)

    /** Back to an individual account: the business default last name goes. */
    override fun showCityEmpty() {
        binding.lastNameField.editText?.setText("")
    }

    /** The privacy policy is shown in the app. */
    override fun showCountryEmpty() {
        startActivity(PolicyActivity.createIntent(this, PolicyPageType.PRIVACY_POLICY))
    }

    /** A business account takes the default last name. */
    override fun setLastNameText(s: String) {
        binding.lastNameField.editText?.setText(s)
    }

    /** The section of the title shows only where the country asks for a title. */
    override fun setTitleValid(isValid: Boolean) {
        binding.sectionLayout.visibility = if (isValid) View.VISIBLE else View.GONE
    }

    override fun clearFieldErrors() {
        inputFields.forEach { it.clearError() }
        binding.checkboxTerms.clearError()
    }

    override fun showPhoneFormatError() = binding.phoneField.showError(R.string.suscriptionAddressPhoneErrorFrench)

    /** Leaving the sign-up. */
    override fun showNextStep() = finish()

    /** The CPF field shows only where the country asks for a CPF number. */
    override fun setPostcodeValid(isValid: Boolean) {
        binding.cpfField.visibility = if (isValid) View.VISIBLE else View.GONE
    }

    /** The news mailing list's text. */
    override fun setEmailText(s: String) = binding.checkboxPrivacy.setText(s)

    /** A legal page the configuration keeps on the web. */
    override fun showPhoneError(value: String) {
        try {
            AndroidUtils.openUrl(this, value)
        } catch (e: ActivityNotFoundException) {
            presenter.onUrlOpenFailed()
        }
    }

    /** The CPF field explains its format where the country asks for a CPF number. */
    override fun setAddressValid(isValid: Boolean) {
        binding.cpfField.setExplanation(if (isValid) getString(R.string.cpfFormatValidation) else null)
    }

    /** The account is created and the sign-up ends here. */
    override fun showPostcodeError() {
        setResult(Activity.RESULT_OK)
        finish()
    }
    //endregion

    companion object {
        private val TAG = SignUpInfoActivity::class.java.simpleName

        fun createIntent(context: Context): Intent = Intent(context, SignUpInfoActivity::class.java)
    }
}
