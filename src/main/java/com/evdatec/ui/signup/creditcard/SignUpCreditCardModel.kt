/*
 * Carries out the sign-up credit card step against the account API and reports back through the
 * view callbacks. When isAccountCreatedBeforeCard is set, a card is saved to the existing account,
 * the account is read again by email and stored, and a skip goes straight on. Otherwise the
 * account is created now from the collected sign-up data and any card. After creation the account
 * is stored, a push token is registered, and the view goes to verification or to the
 * account-created screen, depending on isAccountVerificationRequired. The chosen card lives in
 * accountManager.signUpData, which createAccountRequest reads, so it must be set or cleared before
 * submitting.
 */
package com.evdatec.ui.signup.creditcard

import app.account2.AccountView
import service.AccountService
import auth.TokenHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evdatec.R
import com.evdatec.core.extensions.letIfNotNull
import com.evdatec.data.dto.api.account.request.FirebaseTokenRequest
import com.evdatec.data.dto.api.account.request.LazAccountCardRequest
import com.evdatec.data.dto.api.account.request.LazAccountDetailRequest
import com.evdatec.data.dto.api.account.request.NewAccountRequest
import com.evdatec.data.dto.api.account.request.SaveCCRequest
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.account.v3.response.AccountDataV3Response
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.subscriptions.request.VehicleDetailRequest
import com.evdatec.domain.model.account.AccountModel
import com.evdatec.domain.model.payment.LazAccountCardModel
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.model.mapper.ResponseJsonMapper
import account.errors.ErrorMessages
import app.account.mapping.AccountMappers
import app.account.mapping.SubscriptionMapper
import app.network2.ApiResponseListener
import app.analytics.Analytics
import app.storage2.ReservationVehicle

class SignUpCreditCardModel(
    private val accountManager: AccountView,
    private val accountApi: AccountService,
    private val tokenHolder: TokenHolder,
    private val analytics: Analytics,
    private val preferenceStorage: PreferenceStorage,
    private val appConfigManager: AppConfigManager
) : CreditCardPresenter() {

    /**
     * The locale is read once at construction and sent with every account creation request, so
     * later config changes are not seen here.
     */
    private val appSetting = appConfigManager.appConfig.locale

    override fun onResume() {
        super.onResume()

        // Only a true value is ever passed, so the view is updated only when a vehicle was added;
        // nothing is reset otherwise.
        if (accountManager.signUpData.isVehicleAdded) {
            view.setSaveButtonEnabled(accountManager.signUpData.isVehicleAdded)
        }
    }

    //region CreditCardPresenter
    override fun loadCard(creditCard: LazAccountCardModel) {
        // Only logs the analytics event and passes the current login state; the actual save
        // happens in saveCard.
        analytics.logEvent("signup_card_added", accountManager.isLoggedIn())
    }

    override fun onSaveClicked() {
        // Skipping clears any card chosen earlier, so createAccountRequest sends none.
        accountManager.signUpData.creditCard = null
        // If the account already exists there is nothing to submit and the view moves on at once;
        // otherwise the account is created without a card.
        if (isPaymentRequired()) {
            view.showProgress()
        } else {
            view.showSuccess()
            submitNewAccount()
        }
    }

    override fun saveCard(creditCard: LazAccountCardModel) {
        // Stored before branching because createAccountRequest reads the card from signUpData when
        // the account is created now.
        accountManager.signUpData.creditCard = creditCard
        if (isPaymentRequired()) {
            saveCreditCard(creditCard)
        } else {
            view.showSuccess()
            submitNewAccount()
        }
    }

    //end region CreditCardPresenter

    private fun adjustUIOnPaymentScreen() {
        // Picks the next screen after creation: verification when it is required (through the
        // presenter's hideProgress), otherwise the account-created screen (through showProgress).
        if (appConfigManager.appConfig.isAccountVerificationRequired) {
            view.hideProgress()
        } else {
            view.showProgress()
        }
    }

    private fun submitNewAccount() {
        val newAccountRequest = createAccountRequest()
        accountApi.createAccount(newAccountRequest, object : ApiResponseListener {
            override fun onApiError(apiException: ApiException) {
                // API errors are turned into text by ErrorMessages, while plain failures and
                // network errors show fixed string resources.
                view.showCardError(
                    ErrorMessages.getErrorMessage(apiException)
                )
            }

            override fun onResponse(responseJson: JsonObject) {
                val response = ResponseJsonMapper.responseToObject(
                    responseJson,
                    AccountApiCallResponse::class.java
                )
                // The response is mapped into an AccountModel before it is stored, so the
                // saveAccount call below sees the domain type.
                val account =
                    AccountMappers.getAccountMapper().map(response) as AccountModel
                // registerFcmToken reads login state and session token from the account manager, so
                // it runs after saveAccount.
                accountManager.saveAccount(account, preferenceStorage)

                registerFcmToken()

                adjustUIOnPaymentScreen()
            }

            override fun onFailure() {
                view.showErrorMessage(R.string.error_server_general)
            }

            override fun onNetworkError() {
                view.showErrorMessage(R.string.error_no_internet)
            }
        })
    }

    private fun createAccountRequest(): NewAccountRequest {
        val signUpData = accountManager.signUpData

        val countryCode = resolvedCountryCode()

        // Built only when sign-up holds a vehicle. The id 0 and active true are fixed, and the
        // license plate goes into tag; with no vehicle the request carries null.
        var vehicleRequest: VehicleDetailRequest? = null
        val vehicleModel: ReservationVehicle? = signUpData.vehicle
        vehicleModel?.let {
            vehicleRequest = VehicleDetailRequest()
            vehicleRequest?.id = 0
            vehicleRequest?.active = true
            vehicleRequest?.make = vehicleModel.make
            vehicleRequest?.model = vehicleModel.model
            vehicleRequest?.color = vehicleModel.color
            vehicleRequest?.tag = vehicleModel.licensePlate
            vehicleRequest?.state = vehicleModel.state
        }

        // The password falls back to an empty string when null. The card is mapped only when one
        // was saved, so after a skip the field is null.
        val accountDetailRequest = LazAccountDetailRequest(
            signUpData.userInfo.email,
            signUpData.userInfo.firstName,
            signUpData.userInfo.lastName,
            accountManager.languageCode,
            countryCode,
            signUpData.password.orEmpty(),
            vehicleRequest,
            signUpData.creditCard?.let {
                SubscriptionMapper.accountCardRequestMapper.map(
                    it
                ) as LazAccountCardRequest
            },
            signUpData.billingAddress,
            signUpData.deliveryAddress
        )

        return NewAccountRequest(accountDetailRequest, appSetting)
    }

    /**
     * The config's preferred country wins; e.g. a null preferred code with a stored country code X
     * yields X, and with both missing the result is null.
     */
    private fun resolvedCountryCode(): String? {
        return appConfigManager.appConfig.preferredCountryCode
            ?: preferenceStorage.country?.countryCode
    }

    /**
     * True when the account already exists before the card step, which sends cards to
     * saveCreditCard instead of account creation.
     */
    private fun isPaymentRequired(): Boolean {
        return appConfigManager.appConfig.isAccountCreatedBeforeCard
    }

    private fun registerFcmToken() {
        // Fire-and-forget: every callback ignores the result so sign-up never waits on it. Skipped
        // when either the FCM token or the session token is null.
        if (accountManager.isLoggedIn()) {
            val fcmToken = tokenHolder.getToken()
            val accountToken = accountManager.sessionToken

            letIfNotNull(fcmToken, accountToken) { fcmToken, accountToken ->
                val request = FirebaseTokenRequest(accountToken, fcmToken)
                accountApi.registerDevice(request, object : ApiResponseListener {
                    override fun onApiError(apiException: ApiException) {}
                    override fun onResponse(responseJson: JsonObject) {}
                    override fun onFailure() {}
                    override fun onNetworkError() {}
                })
            }
        }
    }

    private fun saveCreditCard(model: LazAccountCardModel) {
        // Saves the card against the id from userInfo, so this path needs the account created
        // earlier in sign-up.
        accountApi.saveCardData(
            SaveCCRequest(
                SubscriptionMapper.accountCardRequestMapper.map(model) as LazAccountCardRequest
            ),
            accountManager.userInfo.idV3,
            object : ApiResponseListener {
                // A server-supplied display error is shown as a card error; without one, the
                // object's own onFailure shows the general server error.
                override fun onApiError(apiException: ApiException) {
                    apiException.error?.displayError?.let {
                        view.showCardError(it)
                    } ?: onFailure()
                }

                override fun onResponse(responseJson: JsonObject) {
                    // Once the card is saved, the account is read again by email and stored, and
                    // then the view moves to the account-created screen.
                    accountApi.authenticateAccount(
                        accountManager.userInfo.email,
                        object : ApiResponseListener {
                            override fun onApiError(apiException: ApiException) {
                                apiException.error?.displayError?.let {
                                    view.showCardError(it)
                                } ?: onFailure()
                            }

                            override fun onResponse(responseJson: JsonObject) {
                                // Parsed with Gson straight into the V3 account type and wrapped,
                                // unlike submitNewAccount, which goes through ResponseJsonMapper.
                                val responseAccount =
                                    Gson().fromJson(
                                        responseJson,
                                        AccountDataV3Response::class.java
                                    )!!
                                val response = AccountApiCallResponse(responseAccount)
                                val accountModel =
                                    AccountMappers.getAccountMapper().map(response) as AccountModel
                                accountManager.saveAccount(accountModel, preferenceStorage)
                                // showProgress leads the presenter to open the account-created
                                // screen.
                                view.showProgress()
                            }

                            override fun onFailure() {
                                view.showErrorMessage(R.string.error_server_general)
                            }

                            override fun onNetworkError() {
                                view.showErrorMessage(R.string.error_no_internet)
                            }
                        })
                }

                override fun onFailure() {
                    view.showErrorMessage(R.string.error_server_general)
                }

                override fun onNetworkError() {
                    view.showErrorMessage(R.string.error_no_internet)
                }
            })
    }
}
