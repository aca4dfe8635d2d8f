/*
 * Saves a card and then updates the stored account. saveCardData sends the mapped card together
 * with the user's idV3. On success, when payments are enabled, the presenter re-authenticates by
 * email to load a fresh account. Otherwise it maps the save response directly. Both paths store
 * the account and show the snackbar. With payments enabled, the discard dialog follows and closes
 * the screen with OK when confirmed. With payments disabled, the snackbar's dismissal closes it.
 * Errors show a dialog, and dismissing that dialog closes the screen without a result.
 */
package com.evdatec.ui.accountpage.accountaddcreditcard

import app.account2.AccountView
import service.AccountService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evdatec.R
import com.evdatec.data.dto.api.account.request.SaveCCRequest
import com.evdatec.data.dto.api.account.response.AccountApiCallResponse
import com.evdatec.data.dto.api.account.v3.response.AccountDataV3Response
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.domain.model.account.AccountModel
import com.evdatec.domain.model.payment.LazAccountCardModel
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.model.mapper.ResponseJsonMapper
import account.errors.ErrorMessages
import app.account.mapping.AccountMappers
import app.account.mapping.SubscriptionMapper
import app.mvp.AccountAddCreditCardContract
import app.network2.ApiResponseListener

class AccountAddCreditCardPresenterImpl(
    view: AccountAddCreditCardView,
    model: AccountAddCreditCardModel,
    private val accountManager: AccountView,
    private val configManager: AppConfigManager ,
    private val accountApi: AccountService,
    private val preferenceStorage: PreferenceStorage
) : AccountAddCreditCardPresenter(view, model), AccountAddCreditCardContract {

    /**
     * Read from config on every call, not cached. The same flag chooses the refresh path, whether
     * the discard dialog appears and whether the snackbar dismissal closes the screen.
     */
    private fun checkCardSupport(): Boolean {
        return configManager.getConfig().isPaymentEnabled()
    }

    private fun sendSaveCardRequest(model: LazAccountCardModel) {
        // The user id is read from accountManager when the request is sent, and the result arrives
        // at SaveCardCallback.
        accountApi.saveCardData(
            SaveCCRequest(
                    SubscriptionMapper.accountCardRequestMapper.map(model)
                    ),
            accountManager.getUserInfo().idV3,
            SaveCardCallback()
        )
    }

    private fun submitCreditCard(model: LazAccountCardModel){
        sendSaveCardRequest(model)
    }

    override fun saveCreditCard(creditCard: LazAccountCardModel) {
        submitCreditCard(creditCard)
    }

    override fun onDialogDismissed() {
        view?.closeScreen()
    }

    override fun onDiscardConfirmed() {
        closeWithSuccess()
    }

    override fun onSnackbarDismissed() {
        // With payments enabled the screen stays open here; closing is left to the discard dialog.
        if (checkCardSupport().not()) {
            closeWithSuccess()
        }
    }

    private fun closeWithSuccess() {
        view?.apply {
            setResultOk()
            closeScreen()
        }
    }

    inner class SaveCardCallback : ApiResponseListener {
        override fun onApiError(apiException: ApiException) {
            val errorMessage = ErrorMessages.getErrorMessage(apiException)
            // A null or blank mapped message falls back to the generic error through onFailure.
            if (errorMessage.isNullOrBlank()) {
                onFailure()
            } else {
                view?.showErrorMessage(errorMessage)
            }
        }

        override fun onResponse(response: JsonObject) {
            // With card support enabled the account is reloaded before it is stored
            if (checkCardSupport()) {
                accountApi.authenticateAccount(
                    accountManager.getUserInfo().email,
                    AccountRefreshCallback()
                )
            } else {
                // The save response itself carries the account, so it is mapped straight to an
                // AccountModel.
                with(ResponseJsonMapper.responseToObject(
                    response,
                    AccountApiCallResponse::class.java
                )) {
                    AccountMappers.getAccountMapper().map(this)
                        .apply(::refreshAccountState)
                }
            }
        }

        override fun onFailure() {
            view?.showErrorRes(R.string.add_credit_card_general_error_message)
        }

        override fun onNetworkError() {
            view?.showErrorRes(R.string.offline_mode_message)
        }

        /**
         * The account is saved before the view is touched, so it is stored even if the view has
         * already detached.
         */
        private fun refreshAccountState(model: AccountModel) {
            accountManager.saveAccount(model, preferenceStorage)
            view?.apply {
                showSnackbar()

                if (checkCardSupport()) {
                    showDiscardDialog()
                }
            }
        }

        inner class AccountRefreshCallback : ApiResponseListener {
            override fun onApiError(apiException: ApiException) {
                // Shows the server's displayError as is; if the error or displayError is null, the
                // generic message is shown instead.
                apiException.error?.displayError?.let { view?.showErrorMessage(it) } ?: onFailure()
            }

            override fun onResponse(response: JsonObject) {
                // The V3 payload is wrapped in AccountApiCallResponse so the same account mapper
                // as the direct path can be used.
                with(Gson().fromJson(response, AccountDataV3Response::class.java)) {
                    AccountApiCallResponse(this)
                        .let { AccountMappers.getAccountMapper().map(it) }
                        .apply(::refreshAccountState)
                }
            }

            override fun onFailure() {
                view?.showErrorRes(R.string.add_credit_card_general_error_message)
            }

            override fun onNetworkError() {
                view?.showErrorRes(R.string.offline_mode_message)
            }

        }

    }

}
