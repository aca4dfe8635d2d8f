/*
 * Handles the Getnet card form's two actions. submitPayment stores the input and asks the account
 * API for a card token. When the response maps to a card with a non-empty token, an active card
 * model is sent to the form listener; otherwise the view gets a status or an error message.
 * validateInput makes no network call and sends an inactive model built from the typed input. Both
 * actions share one GetnetCardModelBuilder, so its input must be stored before any model is built.
 */
package com.evdatec.ui.psp.getnet

import service.AccountService
import app.account.mapping.SubscriptionMapper
import app.account2.AccountView
import app.network2.ApiResponseListener
import app.psp.PspService
import account.errors.ErrorMessages
import com.google.gson.JsonObject
import com.evdatec.R
import com.evdatec.data.dto.api.account.request.LazAccountCardRequest
import com.evdatec.data.dto.api.apierror.ApiException
import com.evdatec.data.dto.api.payment.request.CreateCCTokenRequest
import com.evdatec.domain.model.payment.CardMode
import com.evdatec.domain.model.payment.GetnetInputData
import com.evdatec.domain.model.payment.LazAccountCardModel
import com.evdatec.model.mapper.ResponseJsonMapper
import ui.widget.CardFormListener

class GetnetPaymentPresenter(
    private val accountApi: AccountService,
    private val accountManager: AccountView,
    private val formListener: CardFormListener?,
    private val paymentServiceProvider: PspService
) : GetnetBasePresenter() {

    /**
     * One builder lives as long as the presenter, so it keeps the last input and the last
     * tokenized card between calls.
     */
    private val cardModelMapper = GetnetCardModelBuilder()

    override fun submitPayment(creditCardInputData: GetnetInputData) {
        // The input is stored first because the asynchronous success callback builds the active
        // model from it.
        storeInputData(creditCardInputData)
        submitCardToken(buildTokenRequest(creditCardInputData))
    }

    override fun validateInput(creditCardInputData: GetnetInputData) {
        storeInputData(creditCardInputData)
        formListener?.onSaveCreditCard(
            cardModelMapper.createInactiveCardModel(
                accountManager.languageCode,
                CardMode.CREDIT.value
            )
        )
    }

    private fun buildTokenRequest(data: GetnetInputData): CreateCCTokenRequest =
        CreateCCTokenRequest(
            data.cardNumber,
            null,
            data.getExpirationDateMMYY(),
            accountManager.sessionToken
        )

    private fun storeInputData(data: GetnetInputData) {
        cardModelMapper.setInputData(data)
    }

    private fun submitCardToken(request: CreateCCTokenRequest) {
        accountApi.createCcToken(request, "", object :
            ApiResponseListener {

            override fun onResponse(response: JsonObject) {
                parseCardResponse(response)
            }


            override fun onFailure() {
                view.showStatus(R.string.failedPayment)
            }

            // When no message can be derived from the exception, it falls back to the generic
            // failed-payment status.
            override fun onApiError(apiException: ApiException) {
                val errorMessage = ErrorMessages.getErrorMessage(apiException)
                if (errorMessage.isNullOrEmpty()) {
                    onFailure()
                } else {
                    view.showError(errorMessage)
                }
            }

            override fun onNetworkError() {
                view.showStatus(R.string.error_no_internet)
            }

            private fun parseCardResponse(response: JsonObject) {
                // The JSON is read as a LazAccountCardRequest and then mapped and cast to the card
                // model.
                val cardResponse = ResponseJsonMapper.responseToObject(
                    response,
                    LazAccountCardRequest::class.java
                )

                val model = SubscriptionMapper.accountCardMapper
                    .map(cardResponse) as LazAccountCardModel

                // A token is needed for the active model, so a response without one counts as a
                // failure.
                if (hasCardToken(model)) {
                    cardModelMapper.setAccountCard(model)
                    formListener?.onSaveCreditCard(
                        cardModelMapper.createActiveCardModel(
                            accountManager.languageCode,
                            CardMode.CREDIT.value
                        )
                    )
                } else {
                    onFailure()
                }
            }

            private fun hasCardToken(model: LazAccountCardModel): Boolean =
                !model.ccToken.isNullOrEmpty()
        })
    }
}
