/*
 * Collects the signed-in user's stored account data, merges the phone or document values typed
 * into the form into an account-creation request, and sends it to the account service. A second
 * path, started by loadInformation, registers the device's push token and then either clears every
 * local session store at once (when account linking is enabled in app config) or calls
 * authenticateAccount and clears them only if the response reports success. Both paths are
 * asynchronous: results arrive on ApiResponseListener callbacks, which report back through the
 * inherited view. loadInformation sets setLocationEnabled(true), and each way that path can end
 * goes through hideLoading, which sets it back to false.
 */
package com.evdatec.ui.missingaccountinformation

import app.accountmanager.AccountManager
import service.AccountService
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.google.gson.JsonObject
import com.evdatec.R
import com.evdatec.core.extensions.letIfNotNull
import com.evdatec.data.dto.api.account.request.FirebaseTokenRequest
import com.evdatec.data.dto.api.account.request.LazAccountDetailRequest
import com.evdatec.data.dto.api.account.request.NewAccountRequest
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.ResponseJsonMapper
import com.evdatec.ui.missingaccountinformation.field.MissingAccountInformationField
import account.errors.ErrorMessages
import app.account.mapping.AccountMappers
import app.network2.ApiResponseListener
import app.reservation.OngoingSessionManager
import app.reservation.storage.RealmStorage
import auth.TokenHolder

class MissingAccountInformationModelImpl(
    private val accountManager: AccountManager,
    private val tokenHolder: TokenHolder,
    private val appConfigManager: AppConfigManager,
    private val accountServiceAPI: AccountService,
    private val realmStorage: RealmStorage,
    private val reservationManager: ReservationManager,
    private val preferenceStorage: PreferenceStorage,
    private val cookieJar: ClearableCookieJar,
    private val ongoingSessionManager: OngoingSessionManager
) : MissingAccountInformationModel() {

    /**
     * The appConfig expression is evaluated once, at construction, so if appConfig is replaced
     * later, defaultLang keeps the earlier locale.
     */
    private val defaultLang = appConfigManager.appConfig.locale

    /**
     * Phone is checked before document, so the list keeps that order; it is empty when both are
     * present. Example: phone "" and documentNumber "123" give [PHONE_NUMBER].
     */
    override fun getMissingInformation(): List<MissingInformationType> {
        val missingList = arrayListOf<MissingInformationType>()
        accountManager.userInfo.run {
            if (phone.isEmpty()) missingList.add(MissingInformationType.PHONE_NUMBER)
            if (documentNumber.isEmpty()) missingList.add(MissingInformationType.DOCUMENT)
        }
        return missingList
    }

    override fun submitMissingFields(fields: List<MissingAccountInformationField>) {
        submitNewAccount(buildAccountRequest(fields))
    }

    override fun loadInformation() {
        accountManager.setLocationEnabled(true)
        updateFcmToken()
    }

    /**
     * Every field starts from the stored userInfo, so values the user did not retype are sent
     * unchanged.
     */
    private fun buildAccountRequest(missingFields: List<MissingAccountInformationField>): NewAccountRequest {
        val request = LazAccountDetailRequest(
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
        // Mutates request in place before it is wrapped, so the entered values replace the stored
        // ones.
        applyMissingFields(request, missingFields)
        return NewAccountRequest(request, defaultLang)
    }

    /**
     * The preferred code wins; the configured country's code is used only when it is null, and the
     * result is null when both are missing.
     */
    private fun resolveCountryCode(): String? {
        return appConfigManager.appConfig.run {
            preferredCountryCode ?: country?.countryCode
        }
    }

    private fun isAccountLinked(): Boolean {
        return appConfigManager.appConfig.isAccountLinkingEnabled
    }

    private fun submitNewAccount(newAccountRequest: NewAccountRequest) {
        // Inside this listener, handleResponse refers to the object's own private method below,
        // not the model's, so the "d" success check is not applied to account creation.
        accountServiceAPI.createAccount(newAccountRequest, object : ApiResponseListener {
            override fun onResponse(response: JsonObject) {
                handleResponse(response)
            }

            override fun onApiError(apiException: ApiException) {
                // A blank or null message falls back to the generic R.string.txt_confirm_error;
                // otherwise the server text itself is shown through showDocumentNumber.
                ErrorMessages.getErrorMessage(apiException).let {
                    if (it.isNullOrBlank()) {
                        view.showTypeSelected(R.string.txt_confirm_error)
                    } else {
                        view.showDocumentNumber(it)
                    }
                }
            }

            override fun onNetworkError() {
                view.showTypeSelected(R.string.txt_confirm_error_no_network_connection)
            }

            override fun onFailure() {
                view.showTypeSelected(R.string.txt_confirm_error)
            }

            private fun handleResponse(response: JsonObject) {
                // The JSON is mapped to AccountApiCallResponse, converted by the account mapper
                // and saved with preferenceStorage before the view is told.
                val res = ResponseJsonMapper.responseToObject(response, AccountApiCallResponse::class.java)
                accountManager.saveAccount(
                    AccountMappers.getAccountMapper().map(res),
                    preferenceStorage
                )
                view.hideProgress()
            }
        })
    }

    private fun updateFcmToken() {
        // Runs only when both the FCM token and accountManager.phoneNumber are non-null. Otherwise
        // no request is made and the account status is checked straight away.
        var requested = false
        // The block takes both values as non-null Strings, the push token from tokenHolder and the
        // account's sessionToken; requested records whether it ran.
        letIfNotNull(tokenHolder.getToken(), accountManager.sessionToken) { fcmToken: String, accountToken: String ->
            requested = true
            accountServiceAPI.registerDevice(FirebaseTokenRequest(accountToken, fcmToken),
                object : ApiResponseListener {
                    override fun onResponse(response: JsonObject) {
                        // Status is checked only after registration succeeds; any error ends the
                        // flow here.
                        checkAccountStatus()
                    }

                    override fun onApiError(apiException: ApiException) {
                        handleApiError(apiException)
                    }

                    override fun onNetworkError() {
                        showNetworkError()
                    }

                    override fun onFailure() {
                        showDefaultError()
                    }
                })
        }
        if (!requested) {
            checkAccountStatus()
        }
    }

    private fun checkAccountStatus() {
        // When linking is enabled, no server call is made and the local session is cleared
        // straight away.
        if (isAccountLinked()) {
            clearSession()
            view.showSubmitSuccess()
            hideLoading()
        } else {
            accountServiceAPI.authenticateAccount("", object : ApiResponseListener {
                override fun onResponse(response: JsonObject) {
                    handleResponse(response)
                    hideLoading()
                }

                override fun onApiError(apiException: ApiException) {
                    handleApiError(apiException)
                }

                override fun onNetworkError() {
                    showNetworkError()
                }

                override fun onFailure() {
                    showDefaultError()
                }
            })
        }
    }

    /**
     * A true "d" clears all local data before the view hears of success; false keeps the session
     * and shows the generic error.
     */
    private fun handleResponse(response: JsonObject) {
        if (isSuccess(response)) {
            clearSession()
            view.showSubmitSuccess()
        } else {
            view.showFieldError(R.string.txt_confirm_error)
        }
    }

    /**
     * Wipes six stores together: Realm data, the reservation, the account session, the stored
     * account preferences, the cookies and the ongoing session.
     */
    private fun clearSession() {
        realmStorage.clear()
        reservationManager.resetReservation()
        accountManager.clearSession()
        preferenceStorage.clearAccountData()
        cookieJar.clear()
        ongoingSessionManager.clear()
    }

    private fun showDefaultError() {
        hideLoading()
        view.showFieldError(R.string.txt_confirm_error)
    }

    private fun showNetworkError() {
        hideLoading()
        view.showFieldError(R.string.txt_confirm_error_no_network_connection)
    }

    private fun hideLoading() {
        accountManager.setLocationEnabled(false)
    }

    /**
     * A non-blank server message is shown as is through showPhoneNumber; a blank one falls back to
     * the generic error, which also stops loading.
     */
    private fun handleApiError(apiError: ApiException) {
        ErrorMessages.getErrorMessage(apiError).let {
            if (it.isNullOrBlank()) {
                showDefaultError()
            } else {
                hideLoading()
                view.showPhoneNumber(it)
            }
        }
    }

    // The status response carries its result as a boolean under "d".
    private fun isSuccess(response: JsonObject): Boolean {
        return response.get("d").asBoolean
    }

    /**
     * Field types are matched by exact lowercase string; other types are ignored. CPF and CNPJ
     * write the same two fields, so the later one in the list wins. Example: [cpf "111", cnpj
     * "222"] ends as type "CNPJ", number "222".
     */
    private fun applyMissingFields(
        request: LazAccountDetailRequest,
        missingFields: List<MissingAccountInformationField>
    ) {
        missingFields.forEach {
            when (it.fieldType) {
                "phone" -> request.parkingIndividualDetail.phone = it.fieldValue
                "cpf" -> request.parkingIndividualDetail.apply {
                    customerDocumentType = "CPF"
                    customerDocumentNumber = it.fieldValue
                }
                "cnpj" -> request.parkingIndividualDetail.apply {
                    customerDocumentType = "CNPJ"
                    customerDocumentNumber = it.fieldValue
                }
            }
        }
    }
}
