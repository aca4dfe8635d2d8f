/*
 * Builds LazAccountCardModel objects for the Getnet card form from two pieces of stored state: the
 * typed card input and the card returned after tokenization. Callers set that state through the
 * two setters first, and each create method reads whatever was set last. Any state that was never
 * set leaves its fields null. The active model takes token, expiry and last four digits from the
 * returned card, while the inactive one takes card details only from the typed input.
 */
package com.evdatec.ui.psp.getnet

import app.payment.GetnetPspProvider
import com.evdatec.domain.model.payment.GetnetInputData
import com.evdatec.domain.model.payment.LazAccountCardModel
import com.evdatec.domain.model.payment.PSPConfig

class GetnetCardModelBuilder {

    private var inputData: GetnetInputData? = null
    private var accountCard: LazAccountCardModel? = null

    fun createActiveCardModel(langCode: String, cardMode: String?): LazAccountCardModel {
        return LazAccountCardModel().apply {
            this.id = -1
            this.ccToken = accountCard?.ccToken
            this.expDate = accountCard?.expDate
            this.cardLast4 = accountCard?.cardLast4
            this.cardType = inputData?.cardType
            this.name = inputData?.nameOnCard
            // A new provider with a default PSPConfig is built on every call, only to read its
            // provider name.
            this.cardProcessor = GetnetPspProvider(PSPConfig()).providerName()
            this.iSOLangCode = langCode
            this.active = true
            this.cardMode = cardMode
        }
    }
    fun createInactiveCardModel(languageCode: String, cardMode: String?): LazAccountCardModel {
        return LazAccountCardModel().apply {
            this.id = 0
            this.cardType = inputData?.cardType
            this.name = inputData?.nameOnCard
            this.cardLast4 = inputData?.cardNumber
            this.expDate = inputData?.getExpirationDateMMYY()
            this.cardProcessor = GetnetPspProvider(PSPConfig()).providerName()
            this.iSOLangCode = languageCode
            this.active = false
            this.cardMode = cardMode
        }
    }

    fun setInputData(data: GetnetInputData?) {
        this.inputData = data
    }
    fun setAccountCard(model: LazAccountCardModel?){
        this.accountCard = model
    }
}
