/*
 * Sends the reset request and prefills the email on resume. It reports every outcome through
 * getView() calls that ResetPasswordPresenterImpl implements. A parsed true response means
 * success. A false response, a failure, a network error, or an API error with a blank message all
 * lead to the generic error. An API error with a message shows that text.
 */
package com.evdatec.ui.accountpage.resetpassword

import account.errors.ErrorMessages
import service.AccountService
import app.accountmanager.AccountManager
import app.network2.ApiResponseListener
import app.util.AndroidUtils
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.model.mapper.ResponseJsonMapper

class ResetPasswordModel(
    private val accountApi: AccountService,
    private val accountManager: AccountManager
) : ResetPasswordPresenter() {

	// region Lifecycle
	override fun onResume() {
		super.onResume()
		prefillEmail()
	}
	// endregion

	// region Data Initialization
	private var submitInitialized = false

	private fun prefillEmail() {
		if (accountManager.isLoggedIn()) {
			val userInfo = accountManager.getUserInfo()
			getView().showUserEmail(userInfo)
		} else if (!submitInitialized) {
			// The flag limits the disable to the first logged-out resume, so a later resume cannot
			// switch off a button the user enabled by typing a valid email.
			submitInitialized = true
			getView().disableSubmit()
		}
	}
	// endregion

	// region Password Reset
	override fun requestPasswordReset(email: String) {
		accountApi.resetPassword(email, accountManager.getLanguageCode(), object : ApiResponseListener {
			private fun parseResponse(responseString: JsonObject): Boolean {
				return ResponseJsonMapper.responseToObject(responseString, Boolean::class.java)
			}

			override fun onApiError(apiException: ApiException) {
				val errorMessage = ErrorMessages.getErrorMessage(apiException)
				// A blank message falls back to onFailure, so the user sees the generic error
				// instead of an empty dialog.
				if (AndroidUtils.isBlank(errorMessage)) {
					onFailure()
				} else {
					getView().showResetErrorMessage(errorMessage)
				}
			}

			override fun onResponse(responseString: JsonObject) {
				if (parseResponse(responseString)) {
					getView().onResetSuccess()
				} else {
					getView().showResetError()
				}
			}

			override fun onFailure() {
				getView().showResetError()
			}

			override fun onNetworkError() {
				getView().showResetError()
			}
		})

	}
	// endregion
}
