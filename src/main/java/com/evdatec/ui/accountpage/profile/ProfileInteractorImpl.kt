/*
 * Acts as the profile screen's model. It reads the stored account from the account manager,
 * decides whether the typed names differ from it, and saves new names through the account service.
 * The config flag isAccountV3Enabled picks both the password screen and the save path. One path is
 * a V3 name update followed by re-authentication; the other is a create-account request that
 * carries the stored details with the new names. Outcomes are reported through view calls
 * (onSaveSuccess, showErrorMessage, showGenericError) that ProfilePresenter2 implements, and
 * success is reported only after the refreshed account is saved.
 */
package com.evdatec.ui.accountpage.profile

import app.account2.AccountView
import service.AccountService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.account.request.LazAccountDetailRequest
import com.evdatec.data.dto.api.account.request.NewAccountRequest
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.account.v3.request.UpdateUserNameRequest
import com.evdatec.data.dto.api.account.v3.response.AccountDataV3Response
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.domain.model.account.AccountModel
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.model.mapper.ResponseJsonMapper
import account.errors.ErrorMessages
import app.account.mapping.AccountMappers
import app.network2.ApiResponseListener

internal class ProfileInteractorImpl(
    private val accountManager: AccountView,
    private val accountServiceAPI: AccountService,
    private val appConfigManager: AppConfigManager,
    private val preferenceStorage: PreferenceStorage
) : ProfilePresenter() {

    /**
     * Read once at construction and sent with both kinds of save request.
     */
    private val appVersion: String = appConfigManager.appConfig.appVersion

    /**
     * Uses the mapped server message when there is one. A null or blank message falls back to the
     * generic error.
     */
    private fun handleSaveError(exception: ApiException) {
        val errorMessage = ErrorMessages.getErrorMessage(exception)
        if (errorMessage.isNullOrBlank()) {
            view.showGenericError()
        } else {
            view.showErrorMessage(errorMessage)
        }
    }

    private fun isResetPasswordV3Enabled(): Boolean {
        return appConfigManager.appConfig.isAccountV3Enabled
    }

    /**
     * Starts from all stored user details so the request carries the full account.
     * fillAccountDetails then overwrites the name fields with the typed values.
     */
    private fun buildCreateAccountRequest(profileInput: ProfileInput): NewAccountRequest {
        val accountDetail = LazAccountDetailRequest(
            accountManager.userInfo.email,
            accountManager.userInfo.firstName,
            accountManager.userInfo.lastName,
            accountManager.sessionToken,
            accountManager.languageCode,
            resolveCountryCode(),
            accountManager.userInfo.billingAddress,
            accountManager.userInfo.deliveryAddress,
            accountManager.userInfo.documentNumber,
            accountManager.userInfo.documentType,
            accountManager.userInfo.phone
        )
        fillAccountDetails(accountDetail, profileInput)
        return NewAccountRequest(accountDetail, appVersion)
    }

    /**
     * Uses the configured country's code, or defaultCountry() when there is no country or the
     * country has no code.
     */
    private fun resolveCountryCode(): String? {
        val countryCode = appConfigManager.appConfig.country?.countryCode
        if (countryCode != null) return countryCode
        return appConfigManager.appConfig.defaultCountry()
    }

    private fun buildUpdateNameRequest(profileInput: ProfileInput): UpdateUserNameRequest {
        return UpdateUserNameRequest(
            accountManager.userInfo.idV3,
            accountManager.userInfo.email,
            profileInput.firstName,
            profileInput.lastName,
            appVersion
        )
    }


    private fun loadUserInfo() {
        val userInfo = accountManager.userInfo
        view.showUserInfo(userInfo)
    }

    /**
     * Makes two calls in sequence. When the name update succeeds, its response body is ignored and
     * the account is fetched again by authenticating with the stored email. That response is
     * parsed as AccountDataV3Response, mapped to an AccountModel and saved before success is
     * reported. An API error at either step goes through handleSaveError; failure and network
     * errors show the generic error.
     */
    private fun updateUserName(request: UpdateUserNameRequest) {
        accountServiceAPI.updateUserName(request, object : ApiResponseListener {

            override fun onApiError(apiException: ApiException) {
                handleSaveError(apiException)
            }

            override fun onResponse(response: JsonObject) {
                accountServiceAPI.authenticateAccount(accountManager.userInfo.email, object : ApiResponseListener {
                    override fun onApiError(apiException: ApiException) {
                        handleSaveError(apiException)
                    }

                    override fun onResponse(response: JsonObject) {
                        val accountData = Gson().fromJson(response, AccountDataV3Response::class.java)
                        val accountResponse = AccountApiCallResponse(accountData!!)
                        val account: AccountModel = AccountMappers.getAccountMapper().map(accountResponse)
                        accountManager.saveAccount(account, preferenceStorage)
                        view.onSaveSuccess()
                    }

                    override fun onFailure() {
                        view.showGenericError()
                    }

                    override fun onNetworkError() {
                        view.showGenericError()
                    }
                })
            }

            override fun onFailure() {
                view.showGenericError()
            }

            override fun onNetworkError() {
                view.showGenericError()
            }
        })
    }

    private fun createAccount(newAccountRequest: NewAccountRequest) {
        accountServiceAPI.createAccount(newAccountRequest, object : ApiResponseListener {
            override fun onApiError(apiException: ApiException) {
                val errorMessage = ErrorMessages.getErrorMessage(apiException)
                if (errorMessage.isNullOrBlank()) {
                    view.showGenericError()
                } else {
                    view.showErrorMessage(errorMessage)
                }
            }

            override fun onResponse(response: JsonObject) {
                handleResponse(response)
            }

            private fun handleResponse(response: JsonObject) {
                // Unlike the V3 path, this response is mapped straight into
                // AccountApiCallResponse, with no second call.
                val responseAccount = ResponseJsonMapper.responseToObject(response, AccountApiCallResponse::class.java)
                val account: AccountModel = AccountMappers.getAccountMapper().map(responseAccount)
                accountManager.saveAccount(account, preferenceStorage)
                view.onSaveSuccess()
            }

            override fun onFailure() {
                view.showGenericError()
            }

            override fun onNetworkError() {
                view.showGenericError()
            }
        })

    }

    /**
     * Sets both the profile names and the billing names to the typed values, so billing names
     * follow any edit.
     */
    private fun fillAccountDetails(accountDetail: LazAccountDetailRequest, profileInput: ProfileInput) {
        accountDetail.parkingIndividualDetail.firstName = profileInput.firstName
        accountDetail.parkingIndividualDetail.lastName = profileInput.lastName
        accountDetail.parkingIndividualDetail.billingFirstName = profileInput.firstName
        accountDetail.parkingIndividualDetail.billingLastName = profileInput.lastName
    }

    /**
     * Returns true when either name differs from the stored info. The comparison is on exact
     * strings, so a change of case or an added space counts as a change.
     */
    override fun isInputChanged(profileInput: ProfileInput): Boolean {
        return accountManager.userInfo.firstName != profileInput.firstName ||
                accountManager.userInfo.lastName != profileInput.lastName
    }

    /**
     * Refreshes the form from the stored user info each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    override fun onChangePasswordClicked() {
        if (isResetPasswordV3Enabled()) {
            view.openResetPasswordV3()
        } else {
            view.openResetPassword()
        }
    }

    /**
     * Uses the same flag as onChangePasswordClicked. V3 accounts update only the names, while
     * other accounts resend the full account detail.
     */
    override fun saveProfile(profileInput: ProfileInput) {
        if (isResetPasswordV3Enabled()) {
            updateUserName(buildUpdateNameRequest(profileInput))
        } else {
            createAccount(buildCreateAccountRequest(profileInput))
        }
    }
}
