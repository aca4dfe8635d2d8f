/*
 * Takes billing and delivery addresses from the address form and either stores them in the sign-up
 * data or sends them to the account API, depending on whether the user is logged in.
 * validateAddress is the only public entry point: guests get a local save plus an analytics event,
 * while logged-in users go to updateAddress (when address V3 is enabled) or createAccount. Each
 * remote call gets its own ApiResponseListener, and its callbacks report back through view. A
 * successful V3 update triggers fetchAccountDetails, which reloads the account and saves it
 * through accountManager. Requests are built from accountManager.userInfo, the config-derived
 * appVariant and countryCode, and the addresses passed in.
 */
package com.evdatec.ui.signup.address

import app.account2.AccountView
import service.AccountService
import app.account.mapping.AccountMappers
import app.analytics.Analytics
import app.network2.ApiResponseListener
import account.errors.ErrorMessages
import com.google.gson.JsonObject
import com.evdatec.data.dto.api.account.request.LazAccountDetailRequest
import com.evdatec.data.dto.api.account.request.NewAccountRequest
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.account.v3.request.UpdateAddressRequest
import com.evdatec.data.dto.api.account.v3.response.AccountDataV3Response
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.domain.model.account.AccountModel
import com.evdatec.domain.model.account.Address
import com.evdatec.domain.model.account.AddressType
import com.evdatec.domain.model.account.AddressV3
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.model.mapper.ResponseJsonMapper
import com.google.gson.Gson

class AccountAddressModel(
    private val accountManager: AccountView,
    private val accountApi: AccountService,
    private val analytics: Analytics,
    private val preferenceStorage: PreferenceStorage,
    private var appConfigManager: AppConfigManager
) : AddressPresenter() {

    /**
     * Read once when the model is built, so a later change to the config locale does not reach
     * requests. It is passed as the last argument of both NewAccountRequest and
     * UpdateAddressRequest.
     */
    private val appVariant: String = appConfigManager.appConfig.locale

    /**
     * @return new account private data request object
     */
    private fun newAccountRequest(
        billingAddress: Address,
        deliveryAddress: Address,
        sameAsBilling: Boolean
    ): NewAccountRequest {
        // The detail request starts from the logged-in user's stored profile, session token and
        // language, plus the resolved countryCode, which may be null. The apply block then
        // overwrites the address fields on parkingIndividualDetail with the addresses passed in.
        val request = LazAccountDetailRequest(
            accountManager.userInfo.email,
            accountManager.userInfo.firstName,
            accountManager.userInfo.lastName,
            accountManager.sessionToken,
            accountManager.languageCode,
            countryCode,
            accountManager.userInfo.billingAddress,
            accountManager.userInfo.deliveryAddress,
            accountManager.userInfo.documentNumber,
            accountManager.userInfo.documentType,
            accountManager.userInfo.phone
        ).apply {
            parkingIndividualDetail.run {
                billingAddress1 = billingAddress.addressLine1
                billingAddress2 = billingAddress.addressLine2
                billingPostalCode = billingAddress.postalCode
                billingCity = billingAddress.city
                billingState = billingAddress.state
                billingDistrict = billingAddress.district
                billingStreetNr = billingAddress.streetNr
            }
            // Country is written only when the address has one, so a null country leaves whatever
            // billingCountry the detail already held.
            billingAddress.country?.let {
                parkingIndividualDetail.billingCountry = it.countryCode
            }

            // With sameAsBilling true, the delivery fields are copied from the billing address and
            // the deliveryAddress argument is ignored entirely.
            val addressForDelivery = if (sameAsBilling) {
                billingAddress
            } else {
                deliveryAddress
            }
            parkingIndividualDetail.run {
                // The explicit this is needed because inside run the bare name deliveryAddress
                // would resolve to the function parameter, not to the field on
                // parkingIndividualDetail.
                this.deliveryAddress = addressForDelivery.addressLine1
                deliveryAddress2 = addressForDelivery.addressLine2
                deliveryPostCode = addressForDelivery.postalCode
                deliveryCity = addressForDelivery.city
                deliveryState = addressForDelivery.state
                deliveryDistrict = addressForDelivery.district
                deliveryStreetNr = addressForDelivery.streetNr
            }
            addressForDelivery.country?.let {
                parkingIndividualDetail.deliveryCountry = it.countryCode
            }
        }
        return NewAccountRequest(request, appVariant)
    }

    /**
     * @return update address request
     */
    private fun updateAddressRequest(
        billingAddress: Address,
        deliveryAddress: Address,
        sameAsBilling: Boolean
    ): UpdateAddressRequest {
        // Only the second address depends on sameAsBilling. Billing is always sent as BILLING and
        // the chosen address as HOME, so with sameAsBilling true both entries carry the same
        // address under different types.
        val address = if (sameAsBilling) {
            billingAddress
        } else {
            deliveryAddress
        }
        return UpdateAddressRequest(
            accountManager.userInfo.idV3,
            accountManager.userInfo.email,
            accountManager.userInfo.firstName,
            accountManager.userInfo.lastName,
            AddressV3(
                billingAddress,
                AddressType.BILLING
            ),
            AddressV3(address, AddressType.HOME),
            appVariant
        )
    }

    /**
     * Resolved on every access. The config's preferredCountryCode wins and the stored preference
     * country is the fallback; with no preferred code and no stored country the result is null.
     */
    private val countryCode: String?
        get() {
            // Try to get the country code from the app's config first.
            var countryCode = appConfigManager.appConfig.preferredCountryCode
            // If not found, fall back to the stored country from preferences.
            if (countryCode == null) {
                countryCode = preferenceStorage.country?.countryCode
            }
            return countryCode
        }

    /**
     * Read on each access, so submitAddresses follows the current config when it picks the V3
     * update or the createAccount path.
     */
    private val isAddressV3Enabled: Boolean
        get() = appConfigManager.appConfig.isAddressV3Enabled

    /**
     * Use to update cached addresses to show the user what were the changes he has made
     */
    private fun fetchAccountDetails() {
        // Only reached after a successful V3 update. It reuses handleError for API errors and the
        // same failure and network callbacks as the other listeners.
        val callListener: ApiResponseListener = object : ApiResponseListener {
            override fun onApiError(apiError: ApiException) {
                handleError(apiError)
            }

            override fun onResponse(jsonElement: JsonObject) {
                // The !! throws if Gson returns null. The parsed V3 response is wrapped in
                // AccountApiCallResponse so the shared account mapper can turn it into an
                // AccountModel.
                val accountDataResponse =
                    Gson().fromJson(jsonElement, AccountDataV3Response::class.java)!!
                val callResponse = AccountApiCallResponse(accountDataResponse)
                val mapper = AccountMappers.getAccountMapper()
                val accoutModel: AccountModel = mapper.map(callResponse)
                // The refreshed account replaces the stored one before the view is told, so
                // anything read from accountManager afterwards shows the new addresses.
                accountManager.saveAccount(accoutModel, preferenceStorage)
                view.showCountryPicker()
            }

            override fun onFailure() {
                view.showStatePicker()
            }

            override fun onNetworkError() {
                view.hideKeyboard()
            }
        }
        // The account is reloaded by calling authenticateAccount with the current user's email,
        // and the result arrives asynchronously in callListener.
        accountApi.authenticateAccount(accountManager.userInfo.email, callListener)
    }

    /**
     * create new account
     */
    private fun createAccount(
        billingAddress: Address,
        deliveryAddress: Address,
        sameAsBilling: Boolean
    ) {
        val callListener: ApiResponseListener = object : ApiResponseListener {
            override fun onApiError(apiError: ApiException) {
                handleError(apiError)
            }

            override fun onResponse(jsonElement: JsonObject) {
                // Unlike fetchAccountDetails, the response is mapped straight to
                // AccountApiCallResponse through ResponseJsonMapper rather than parsed as a V3
                // response first.
                val accountResponse =
                    ResponseJsonMapper.responseToObject(
                        jsonElement,
                        AccountApiCallResponse::class.java
                    )
                val mapper = AccountMappers.getAccountMapper()
                val accoutModel: AccountModel = mapper.map(accountResponse)
                accountManager.saveAccount(accoutModel, preferenceStorage)
                view.showStreetError()
            }

            override fun onFailure() {
                view.showStatePicker()
            }

            override fun onNetworkError() {
                view.hideKeyboard()
            }
        }
        accountApi.createAccount(
            newAccountRequest(billingAddress, deliveryAddress, sameAsBilling),
            callListener
        )
    }

    private fun updateAddressV3(
        billingAddress: Address,
        deliveryAddress: Address,
        sameAsBilling: Boolean
    ) {
        val callListener: ApiResponseListener = object : ApiResponseListener {
            override fun onApiError(apiError: ApiException) {
                handleError(apiError)
            }

            override fun onResponse(jsonElement: JsonObject) {
                // Reload the account so the stored addresses are refreshed
                fetchAccountDetails()
            }

            override fun onFailure() {
                view.showStatePicker()
            }

            override fun onNetworkError() {
                view.hideKeyboard()
            }
        }
        // The id, email and names are taken from userInfo at the moment of the call, not when the
        // form was loaded.
        accountApi.updateAddress(
            updateAddressRequest(billingAddress, deliveryAddress, sameAsBilling),
            callListener
        )
    }

    /**
     * Save billing and delivery addresses in the sign up data
     */
    private fun saveAddressesLocally(
        billingAddress: Address,
        deliveryAddress: Address,
        sameAsBilling: Boolean
    ) {
        // Nothing is sent to the server here. The addresses only live in signUpData, which
        // AddressPresenter2.loadAddresses reads back when the user is not logged in.
        accountManager.signUpData.billingAddress = billingAddress
        val addressForDelivery = if (sameAsBilling) {
            billingAddress
        } else {
            deliveryAddress
        }
        accountManager.signUpData.deliveryAddress = addressForDelivery
        view.showPostalCodeError()
        // Tracking runs after the view callback and only on this logged-out path, so the
        // isLoggedIn flag it logs reflects the state at that moment.
        trackAddressAdded()
    }

    /**
     * save addresses
     */
    private fun submitAddresses(
        billingAddress: Address,
        deliveryAddress: Address,
        sameAsBilling: Boolean
    ) {
        // For example, with address V3 off, a logged-in user's submit sends a new-account request
        // through createAccount instead of an address update.
        if (isAddressV3Enabled) {
            updateAddressV3(billingAddress, deliveryAddress, sameAsBilling)
        } else {
            createAccount(billingAddress, deliveryAddress, sameAsBilling)
        }
    }

    /**
     * @param apiError error occurred during API call
     */
    private fun handleError(apiError: ApiException) {
        // A null or empty message from ErrorMessages takes the same view callback as onFailure;
        // otherwise the text is passed to setCountry for display.
        val errorMessage = ErrorMessages.getErrorMessage(apiError)
        if (errorMessage.isNullOrEmpty()) {
            view.showStatePicker()
        } else {
            view.setCountry(errorMessage)
        }
    }

    /**
     * Track 'address added / changed' information in analytics module
     */
    private fun trackAddressAdded() {
        analytics.logEvent("signup_address_added", accountManager.isLoggedIn())
    }

    override fun validateAddress(
        billingAddress: Address,
        deliveryAddress: Address,
        sameAsBilling: Boolean
    ) {
        // The login check alone picks the path: a remote save through submitAddresses when logged
        // in, a local save into signUpData otherwise.
        if (accountManager.isLoggedIn()) {
            submitAddresses(billingAddress, deliveryAddress, sameAsBilling)
        } else {
            saveAddressesLocally(billingAddress, deliveryAddress, sameAsBilling)
        }
    }
}
