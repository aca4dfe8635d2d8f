/*
 * Presents the user-info sign-up form: it validates the entered fields, drives the submit button's
 * state, forwards user actions to the model and turns the model's callbacks into view updates. Two
 * fields hold state across calls: accountType, set by onSignUpModeChanged, and submitEnabled, set
 * by each validation pass. A continue tap in individual mode validates the form, shows loading and
 * calls saveUserInfo. The model then answers through setSubmitEnabled, clearErrors, showApiError
 * and the other overrides, and each of these stops loading or moves the flow on.
 */
package com.evdatec.ui.signup.userinfo

import com.evdatec.R
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.account.SignUpUserInfo
import com.evdatec.domain.model.account.UserInfoErrorState
import app.di.AddressConfig
import account.errors.ErrorMessages
import validation.CpfValidator
import validation.CreditCardValidator
import validation.EmailValidator
import validation.FieldValidator
import validation.PasswordValidator
import validation.TermsValidator

class UserInfoPresenter(
    view: UserInfoFormView,
    private val userInfoConfig: AddressConfig,
    model: SignUpInfoModel,
) : SignUpInfoPresenter(view, model), UserInfoView {

    /**
     * Changed only by onSignUpModeChanged. It decides whether onContinueClicked submits the form
     * or only fills in the default last name.
     */
    private var accountType = AccountType.INDIVIDUAL
    /**
     * Holds the result of the last validation so that leaving business mode can restore the
     * button's real active state.
     */
    private var submitEnabled = false

    private val firstNameValidator =
        FieldValidator(R.string.userInfoPersonalDetailTitleErrorFrench)
    private val lastNameValidator =
        FieldValidator(R.string.userInfoPersonalDetailDefaultLastNameErrorFrench)
    private val emailValidator = EmailValidator(
        emptyRes = R.string.userInfoPersonalDetailEmailErrorFrench,
        invalidRes = R.string.userInfoPersonalDetailEmailErrorInvalidFrench,
    )
    /**
     * The invalid message and the pattern come from AddressConfig, so the password rules can
     * differ by configuration.
     */
    private val passwordValidator = PasswordValidator(
        emptyRes = R.string.userInfoPersonalDetailPasswordErrorMessageFrench,
        invalidRes = userInfoConfig.passwordMessage(),
        passwordCheckerRes = userInfoConfig.passwordPattern(),
    )
    private val phoneValidator =
        FieldValidator(R.string.suscriptionAddressPhoneErrorFrench)
    private val cpfValidator = CpfValidator(
        emptyRes = R.string.cpfEmptyValidation,
        invalidRes = R.string.cpfFormatValidation,
    )
    private val creditCardValidator =
        CreditCardValidator(R.string.suscriptionPaymentNameErrorFrench)
    private val termsValidator =
        TermsValidator(R.string.userInfoPersonalDetailTermsErrorFrench)

    /**
     * Runs the view setup and ends by asking the model for the subscription texts. That call also
     * clears the account session.
     */
    override fun onViewCreated() {
        showTitle()
        showPasswordHint()
        showFirstNameHint()
        showEmailHint()
        showLastNameHint()
        getModel().showSubscriptionTexts()
    }

    /**
     * Re-validates on every change and only updates the button; no field errors are shown until
     * continue is pressed.
     */
    override fun onUserInfoChanged(signUpUserInput: SignUpUserInfo) {
        if (isFormValid(signUpUserInput)) {
            setSubmitEnabled2(true)
        } else {
            setSubmitEnabled2(false)
        }
    }

    private fun showFirstNameHint() {
        getView()?.setPhoneValid(userInfoConfig.isContactEnabled())
    }

    private fun showLastNameHint() {
        getView()?.setPostcodeValid(userInfoConfig.isAddressEnabled())
    }

    private fun showTitle() {
        getView()?.setTitleValid(userInfoConfig.isTitleEnabled())
    }

    private fun showEmailHint() {
        getView()?.setAddressValid(userInfoConfig.isAddressEnabled())
    }

    override fun onPrivacyClicked() {
        getModel().loadTermsAndConditions()
    }

    override fun onTermsClicked() {
        getModel().loadPrivacyPolicy()
    }

    /**
     * The checks short-circuit from left to right. The card check counts only when a card is
     * required: with an invalid card and no card required, (false || true) still passes.
     */
    private fun isFormValid(info: SignUpUserInfo): Boolean =
        firstNameValidator.isValid(info.firstName) &&
            lastNameValidator.isValid(info.lastName) &&
            passwordValidator.isValid(info.password) &&
            emailValidator.isValid(info.email) &&
            isPhoneAndCpfValid(info) &&
            (creditCardValidator.isValid(info) || !getModel().isCreditCardRequired()) &&
            termsValidator.isValid(info.acceptsTermsAndConditions)

    /**
     * Phone and CPF are required only when isAddressEnabled is true; when it is false this returns
     * true whatever was entered.
     */
    private fun isPhoneAndCpfValid(info: SignUpUserInfo): Boolean =
        (phoneValidator.isValid(info.phoneNumber) &&
            cpfValidator.isValid(info.cpfNumber)) ||
            !userInfoConfig.isAddressEnabled()

    override fun showLoading() {
        getView()?.showEmailEmpty()
    }

    /**
     * Ends loading and shows the no-internet error; the model calls it for both failure and
     * network errors.
     */
    override fun hideLoading() {
        setLoading(false)
        getView()?.showTitleError(R.string.noInternetConnectionError)
    }

    /**
     * A null or blank message from ErrorMessages falls back to the no-internet string resource;
     * otherwise the text goes to the first-name error slot.
     */
    override fun showApiError(apiException: ApiException) {
        setLoading(false)
        val message = ErrorMessages.getErrorMessage(apiException)
        if (message.isNullOrBlank()) {
            getView()?.showTitleError(R.string.noInternetConnectionError)
        } else {
            getView()?.showFirstNameError(message)
        }
    }

    override fun showNavigateNext() {
        setLoading(false)
        getView()?.showLastNameError()
    }

    override fun showErrorRes(id: Int) {
        getView()?.showTitleError(id)
    }

    /**
     * A created account is followed straight away by a login with the stored credentials.
     */
    override fun showSuccess() {
        getModel().loginAfterSignUp()
    }

    override fun onMoreInfoClicked() {
        getView()?.showPostcodeEmpty()
    }

    override fun showMessage(errorMessage: String) {
        getView()?.showFirstNameError(errorMessage)
    }

    override fun hideProgress() {
        getView()?.showNameEmpty()
    }

    override fun showAddressError(subscribeToOffersText: String, subscribeToNewsText: String) {
        if (subscribeToOffersText.isNotEmpty()) {
            getView()?.setFirstNameText(subscribeToOffersText)
        }
        if (subscribeToNewsText.isNotEmpty()) {
            getView()?.setEmailText(subscribeToNewsText)
        }
    }

    /**
     * Lets the user proceed when any of the four fields has text or the user is logged in.
     * Example: all four empty and not logged in gives false, so onBackRequested calls hideErrors.
     */
    private fun canProceed(info: SignUpUserInfo): Boolean = !isInfoEmpty(info) || getModel().isLoggedIn()

    private fun isInfoEmpty(info: SignUpUserInfo): Boolean =
        info.firstName.isEmpty() && info.lastName.isEmpty() && info.email.isEmpty() &&
            info.password.isEmpty()

    /**
     * Called by the model with its account-v3 flag once the email is free. True uses the detailed
     * create call. False uses the basic call only when contact is disabled; otherwise loading
     * stops and a phone format error is shown.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            getModel().createAccountWithDetails()
        } else if (!userInfoConfig.isContactEnabled()) {
            getModel().createAccount()
        } else {
            setLoading(false)
            getView()?.showPhoneFormatError()
        }
    }

    private fun hideErrors() {
        getView()?.showNextStep()
    }

    /**
     * Reached when the email is already registered. It replaces any other field errors with the
     * email-exists message alone.
     */
    override fun clearErrors() {
        setLoading(false)
        getView()
            ?.showErrorState(
                UserInfoErrorState(
                    errorEmail = R.string.userInfoPersonalDetailEmailExistsErrorFrench,
                ),
            )
    }

    /**
     * Fields whose check does not apply here (card when not required, phone and CPF when address
     * is off) get -1 instead of a resource id.
     */
    private fun showIndividualErrors(info: SignUpUserInfo) {
        getView()?.showErrorState(
            UserInfoErrorState(
                errorFirstName = firstNameValidator.getError(info.firstName),
                errorLastName = lastNameValidator.getError(info.lastName),
                errorEmail = emailValidator.getError(info.email),
                errorConfirmEmail = creditCardValidator.getError(info)
                    .takeIf { getModel().isCreditCardRequired() } ?: -1,
                errorPhoneNumber = phoneValidator.getError(info.phoneNumber)
                    .takeIf { userInfoConfig.isAddressEnabled() } ?: -1,
                errorCpfNumber = cpfValidator.getError(info.cpfNumber)
                    .takeIf { userInfoConfig.isAddressEnabled() } ?: -1,
                errorPassword = passwordValidator.getError(info.password),
                errorTermsAndConditions = termsValidator.getError(info.acceptsTermsAndConditions),
            ),
        )
    }

    override fun showKeyboard() {
        getView()?.showCountryEmpty()
    }

    override fun showProgress() {
        getView()?.showPostcodeError()
    }

    override fun showToast(url: String) {
        getView()?.showPhoneError(url)
    }

    /**
     * Business mode clears field errors and forces the button active. Individual mode restores the
     * button from the last validation result in submitEnabled.
     */
    override fun onSignUpModeChanged(isBusiness: Boolean) {
        if (isBusiness) {
            getView()?.clearFieldErrors()
            getView()?.setSubmitButtonStyle(
                ButtonState.ButtonStateBuilder()
                    .setActive(true)
                    .build(),
            )
            accountType = AccountType.BUSINESS
        } else {
            getView()?.setSubmitButtonStyle(
                ButtonState.ButtonStateBuilder()
                    .setActive(submitEnabled)
                    .build(),
            )
            getView()?.showCityEmpty()
            accountType = AccountType.INDIVIDUAL
        }
    }

    override fun onBackRequested(signUpUserInput: SignUpUserInfo) {
        if (canProceed(signUpUserInput)) {
            getView()?.showAddressEmpty()
        } else {
            hideErrors()
        }
    }

    override fun onDialogDismissed() {
        hideErrors()
    }

    /**
     * Only individual mode submits; business mode never reaches the model.
     */
    override fun onContinueClicked(signUpUserInput: SignUpUserInfo) {
        if (accountType == AccountType.INDIVIDUAL) {
            submitIndividualForm(signUpUserInput)
        } else {
            showBusinessError()
        }
    }

    /**
     * Stores the result before styling the button so that onSignUpModeChanged can restore it
     * later.
     */
    private fun setSubmitEnabled2(enabled: Boolean) {
        submitEnabled = enabled
        getView()?.setSubmitButtonStyle(
            ButtonState.ButtonStateBuilder()
                .setActive(enabled)
                .build(),
        )
    }

    private fun showBusinessError() {
        getView()?.setLastNameText(userInfoConfig.defaultLastName())
    }

    override fun onEmailFocusChanged(hasFocus: Boolean) {
        if (hasFocus && getModel().isCreditCardRequired()) {
            getView()?.showPhoneEmpty()
        }
    }

    override fun onUrlOpenFailed() {
        getView()?.showTitleError(R.string.noInternetConnectionError)
    }

    /**
     * Loading is shown before saveUserInfo because the result comes back asynchronously, and the
     * callbacks are what turn it off again.
     */
    private fun submitIndividualForm(info: SignUpUserInfo) {
        if (isFormValid(info)) {
            setLoading(true)
            getModel().saveUserInfo(info)
        } else {
            showIndividualErrors(info)
        }
    }

    /**
     * A loading button is also disabled, so it can't be tapped again while a request is running.
     */
    private fun setLoading(loading: Boolean) {
        getView()?.setSubmitButtonStyle(
            ButtonState.ButtonStateBuilder()
                .setEnabled(!loading)
                .setLoading(loading)
                .build(),
        )
    }

    private fun showPasswordHint() {
        getView()?.setEmailValid(userInfoConfig.isContactEnabled())
    }

    private enum class AccountType { INDIVIDUAL, BUSINESS }
}
