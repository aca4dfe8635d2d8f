/*
 * Hosts the email-based password reset screen. It forwards submit clicks, text edits and back
 * presses to a ResetPasswordPresenter2 and carries out that presenter's display commands: setting
 * the email, setting the button state, showing errors, setting the result and closing.
 * createPresenter wires a ResetPasswordModel, built over the account API and the account manager,
 * into a ResetPasswordPresenterImpl, which validates input and asks the model to send the request.
 * On success the presenter calls setResultOk before close, so the caller receives RESULT_OK. On
 * failure the screen stays open and shows a dialog.
 */
package com.evdatec.ui.accountpage.resetpassword

import validation.EmailValidator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.binding.SignUpBinding
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.designsystem.view.button.ButtonState
import com.evdatec.ui.base.BrightnessBaseActivity

class ResetPasswordActivity : BrightnessBaseActivity<ResetPasswordPresenter2>(), ResetPasswordScreenView {
	// region Binding
	private val binding: SignUpBinding by lazy(LazyThreadSafetyMode.NONE) {
		SignUpBinding.inflate(layoutInflater)
	}
	// endregion

	// region Activity Lifecycle
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		setupToolbar()
		// The field text is read when the button is clicked and passed on unchecked; the presenter
		// decides whether to send it or to show a field error.
		binding.submitButton.setOnButtonClickListener {
			(presenter as ResetPasswordPresenter2).onSubmit(binding.inputField.getText())
		}
		setupEmailWatcher()
	}
	// endregion

	// region UI Setup
	private fun setupEmailWatcher() = binding.inputField.addTextWatcher(object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

		override fun onTextChanged(emailAddress: CharSequence, start: Int, before: Int, count: Int) {
			// Clearing first removes any field error left by a rejected submit as soon as the user
			// edits, before the presenter recomputes the button state.
			binding.inputField.clearError()
			(presenter as ResetPasswordPresenter2).onEmailChanged(emailAddress.toString())
		}

		override fun afterTextChanged(s: Editable) = Unit
	})

	private fun setupToolbar() = with(binding.toolbar) {
		setToolbarTitle(getString(R.string.sign_in_forgot_password))
		setBackButtonVisibility(true)

		setOnBackButtonClickListener { (presenter as ResetPasswordPresenter2).onBackClicked() }
	}
	// endregion

	// region UI Helper Methods
	override fun setEmail(email: String) = with(binding.inputField) {
		// Listeners are switched off so the prefilled text does not trigger them
		setListenersEnabled(false)
		// If the field has no edit text, nothing is written, but the listeners are still switched
		// back on.
		editText?.setText(email)
		setListenersEnabled(true)
	}

	override fun setButtonState(buttonState: ButtonState) {
		binding.submitButton.setButtonState(buttonState)
	}

	override fun setResultOk() {
		setResult(Activity.RESULT_OK)
	}

	override fun close() {
		finish()
	}
	// endregion

	// region Error Handling
	override fun showError(message: String) {
		showMessageDialog(message, null)
	}

	override fun showErrorResource(stringId: Int) {
		showMessageRes(stringId)
	}

	override fun setEmailErrorResource(stringId: Int) {
		// Receives the id chosen by the presenter's validateEmail, either the empty-email or the
		// invalid-email message.
		binding.inputField.showError(stringId)
	}
	// endregion

	// region MVP Implementation
	override fun setupViews() {
		initPresenter(this, TAG, ResetPasswordPresenter2.getTag())
	}

	override fun createPresenter(): ResetPasswordPresenter2 {
		// The validator gets the same two message ids that validateEmail returns, but the
		// presenter only uses its isValid check.
		val model = ResetPasswordModel(
			Indigo.getAppComponent().accountApi(),
			Indigo.getAppComponent().accountManager
		)
		return ResetPasswordPresenterImpl(
			this,
			model,
			EmailValidator(
				R.string.empty_email,
				R.string.invalid_email_address
			)
		)
	}
	// endregion

	companion object {
		// region Constants
		private val TAG = ResetPasswordActivity::class.java.simpleName
		// endregion

		// region Activity Creation
		fun createIntent(context: Context): Intent =
			Intent(context, ResetPasswordActivity::class.java)
		// endregion
	}
}
