/*
 * Validates the typed email, drives the submit button and routes reset outcomes to the screen. A
 * valid submit shows the loading state and calls requestPasswordReset on the model. The model's
 * callbacks then reset the button and either show an error or finish with RESULT_OK. The model's
 * prefill step calls showUserEmail or disableSubmit.
 */
package com.evdatec.ui.accountpage.resetpassword

import validation.EmailValidator
import validation.TextValidator
import app.util.AndroidUtils
import com.evdatec.R
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.domain.model.account.UserInfo

class ResetPasswordPresenterImpl(
    view: ResetPasswordScreenView,
    model: ResetPasswordPresenter,
    emailValidator: EmailValidator
) : ResetPasswordPresenter2(view, model), ResetPasswordView {

	private val emailValidator: TextValidator = emailValidator

	// region UI State Management
	override fun disableSubmit() = setSubmitEnabled(false)

	private fun setSubmitEnabled(enabled: Boolean) {
		val buttonState = ButtonState.ButtonStateBuilder()
			.setActive(enabled)
			.build()
		getView2()?.setButtonState(buttonState)
	}
	// endregion

	// region Validation
	private fun validateEmail(email: String): Int {
		// Returns a message id, or -1 when the email is valid. For example, "" gives empty_email,
		// text the validator rejects gives invalid_email_address, and anything else gives -1.
		// Blankness is checked first, so an empty field never reaches the validator.
		if (AndroidUtils.isBlank(email)) {
			return R.string.empty_email
		}
		if (!emailValidator.isValid(email)) {
			return R.string.invalid_email_address
		}
		return -1
	}

	private fun isEmailValid(email: String): Boolean =
		validateEmail(email) == -1
	// endregion

	// region Email Operations
	override fun showUserEmail(userInfo: UserInfo) {
		getView2()?.let {
			it.setEmail(userInfo.email)
			// A prefilled account email enables submit without going through validateEmail.
			setSubmitEnabled(true)
		}
	}

	override fun onEmailChanged(email: String) {
		val isValid = isEmailValid(email)
		setSubmitEnabled(isValid)
	}

	override fun onSubmit(email: String) {
		if (isEmailValid(email)) {
			submitEmail(email)
		} else {
			// A rejected submit also disables the button until a later edit passes validation.
			setSubmitEnabled(false)
			showEmailError(email)
		}
	}

	private fun showEmailError(email: String) {
		// Only reached after isEmailValid has failed, so the id passed on is never -1.
		getView2()?.setEmailErrorResource(validateEmail(email))
	}

	private fun submitEmail(email: String) {
		getView2()?.let {
			it.setButtonState(buildButtonState(true))
			(presenter as ResetPasswordPresenter).requestPasswordReset(email)
		}
	}
	// endregion

	override fun onBackClicked() {
		getView2()?.close()
	}

	// region Reset Flow Handling
	override fun showResetError() {
		getView2()?.setButtonState(buildButtonState(false))
		getView2()?.showErrorResource(R.string.error_general_try_again)
	}

	override fun showResetErrorMessage(errorMessage: String) {
		getView2()?.setButtonState(buildButtonState(false))
		getView2()?.showError(errorMessage)
	}

	override fun onResetSuccess() {
		getView2()?.setButtonState(buildButtonState(false))
		getView2()?.setResultOk()
		getView2()?.close()
	}
	// endregion

	// region State Helpers
	private fun buildButtonState(isLoading: Boolean): ButtonState {
		// Passing true yields a disabled, loading button while the request runs; passing false
		// restores an enabled, idle button once the request ends.
		return ButtonState.ButtonStateBuilder()
			.setEnabled(!isLoading)
			.setLoading(isLoading)
			.build()
	}
	// endregion
}
