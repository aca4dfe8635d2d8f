/*
 * Performs the two card changes offered on the credit-card screen, deactivating a card and
 * choosing a default card, through the account service. On a successful save, the account is
 * rebuilt in one of two ways. When the account-v3 config flag is on, a second authenticateAccount
 * call fetches it by the user's email. Otherwise, it is parsed straight from the save response.
 * Either way, it is mapped, stored in the account manager and reported to view. Failures come down
 * to two paths: a readable API error message, or a fixed failure or network string resource.
 */
package com.evdatec.ui.accountpage.accountcreditcards

import account.errors.ErrorMessages
import app.account.mapping.AccountMappers
import app.account2.AccountView
import service.AccountService
import app.network2.ApiResponseListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evdatec.R
import com.evdatec.data.dto.api.account.request.LazAccountCardRequest
import com.evdatec.data.dto.api.account.request.SaveCCRequest
import com.evdatec.data.dto.api.account.request.SaveDefaultCardRequest
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.account.v3.response.AccountDataV3Response
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.domain.model.account.CreditCard
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.ReservationManager
import com.evdatec.model.mapper.ResponseJsonMapper

class AccountCreditCardsInteractor(
        private val accountApi: AccountService,
        private val accountManager: AccountView,
        private val reservationManager: ReservationManager,
        private val configManager: AppConfigManager,
        private val preferenceStorage: PreferenceStorage) : AccountCreditCardsModel() {

    override fun getCreditCards(): MutableList<CreditCard> {
        return accountManager.cards as MutableList<CreditCard>
    }

    override fun deactivateCard(creditCard: CreditCard) {
        // Deleting a card sends the card's two ids with active set to false, so the card is
        // deactivated rather than removed.
        val request = LazAccountCardRequest().apply {
            id = creditCard.cardId
            idV3 = creditCard.cardIdV3
            active = false
            iSOLangCode = accountManager.languageCode
        }
        accountApi.saveCardData(SaveCCRequest(request), accountManager.userInfo.idV3,
                object : ApiResponseListener {
                    override fun onApiError(apiException: ApiException) {
                        // Passing this listener lets handleError fall back to this same listener's
                        // onFailure when the API error has no usable message.
                        handleError(this, apiException)
                    }

                    override fun onResponse(response: JsonObject) {
                        // In the v3 flow the body of the save response is ignored, and the account
                        // is fetched again by email.
                        if (isEmailFlowEnabled()) {
                            accountApi.authenticateAccount(accountManager.userInfo.email,
                                    object : ApiResponseListener {
                                        override fun onApiError(apiException: ApiException) {
                                            handleError(this, apiException)
                                        }

                                        override fun onResponse(response: JsonObject) {
                                            val v3AccountResponse = Gson().fromJson(response, AccountDataV3Response::class.java)
                                            // The v3 data is wrapped in AccountApiCallResponse so
                                            // that the same mapper handles both response versions.
                                            val accountResponse = AccountApiCallResponse(v3AccountResponse!!)
                                            val account = AccountMappers.getAccountMapper().map(accountResponse)
                                            accountManager.saveAccount(account, preferenceStorage)
                                            // This runs after saveAccount, so it gets whatever
                                            // card list the account manager holds once the
                                            // refreshed account is stored.
                                            reservationManager.removeInvalidPaymentMethod(accountManager.cards as List<CreditCard>)
                                            view.onCardDeleteSuccess()
                                        }

                                        override fun onFailure() {
                                            showFailureMessage()
                                        }

                                        override fun onNetworkError() {
                                            showNetworkErrorMessage()
                                        }
                                    })
                        } else {
                            val v2AccountResponse = ResponseJsonMapper.responseToObject(response, AccountApiCallResponse::class.java)
                            val account =
                                    AccountMappers.getAccountMapper().map(v2AccountResponse)
                            accountManager.saveAccount(account, preferenceStorage)
                            reservationManager.removeInvalidPaymentMethod(accountManager.cards as List<CreditCard>)
                            view.onCardDeleteSuccess()
                        }
                    }

                    override fun onFailure() {
                        showFailureMessage()
                    }

                    override fun onNetworkError() {
                        showNetworkErrorMessage()
                    }
                })
    }


    override fun setDefaultCard(creditCard: CreditCard) {
        // Carries the session token and the card's current active flag along with both of its ids.
        val request = SaveDefaultCardRequest(
                token = accountManager.sessionToken,
                cardId = creditCard.cardId,
                cardIdV3 = creditCard.cardIdV3,
                active = creditCard.isActive,
                isoLangCode = accountManager.languageCode)
        accountApi.saveDefaultCardData(request,
                accountManager.userInfo.idV3, object : ApiResponseListener {
            override fun onApiError(apiException: ApiException) {
                handleError(this, apiException)
            }

            override fun onResponse(response: JsonObject) {
                if (isEmailFlowEnabled()) {
                    accountApi.authenticateAccount(accountManager.userInfo.email,
                            object : ApiResponseListener {
                                override fun onApiError(apiException: ApiException) {
                                    handleError(this, apiException)
                                }

                                override fun onResponse(response: JsonObject) {
                                    val v3AccountResponse = Gson().fromJson(response, AccountDataV3Response::class.java)
                                    val accountResponse = AccountApiCallResponse(v3AccountResponse!!)
                                    val account = AccountMappers.getAccountMapper().map(accountResponse)
                                    // Unlike deactivateCard, neither branch of this flow calls
                                    // removeInvalidPaymentMethod.
                                    accountManager.saveAccount(account, preferenceStorage)
                                    view.onDefaultCardSetSuccess()
                                }

                                override fun onFailure() {
                                    showFailureMessage()
                                }

                                override fun onNetworkError() {
                                    showNetworkErrorMessage()
                                }
                            })
                } else {
                    val v2AccountApiResponse = ResponseJsonMapper.responseToObject(response, AccountApiCallResponse::class.java)
                    val account =
                            AccountMappers.getAccountMapper().map(v2AccountApiResponse)
                    accountManager.saveAccount(account, preferenceStorage)
                    view.onDefaultCardSetSuccess()
                }
            }

            override fun onFailure() {
                showFailureMessage()
            }

            override fun onNetworkError() {
                showNetworkErrorMessage()
            }
        })
    }

    private fun handleError(listener: ApiResponseListener, apiException: ApiException) {
        // A null or blank message becomes listener.onFailure and then the generic failure string;
        // any other text is shown as it is through onErrorMessage.
        val errorMessage = ErrorMessages.getErrorMessage(apiException)
        if (errorMessage.isNullOrBlank()) {
            listener.onFailure()
        } else {
            view.onErrorMessage(errorMessage)
        }
    }

    private fun showFailureMessage() {
        view.onErrorResId(R.string.failure_message)
    }

    private fun showNetworkErrorMessage() {
        view.onErrorResId(R.string.network_error)
    }

    private fun isEmailFlowEnabled(): Boolean {
        // Read inside each onResponse, so the flow is chosen when the response arrives, not when
        // the request is made.
        return configManager.getAppConfig().isAccountV3Enabled()
    }
}
