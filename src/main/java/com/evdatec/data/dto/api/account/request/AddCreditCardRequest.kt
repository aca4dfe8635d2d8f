/*
 * Holds the body for adding a credit card, built directly or from a saved-card request.
 */
package com.evdatec.data.dto.api.account.request

data class AddCreditCardRequest(
    val token: String,
    val paymentMethodType: String,
    val lastFour: String,
    val expireMonth: Int,
    val expireYear: Int,
    val cardType: String,
    val nameOnCard: String,
    val address: String,
    val postalCode: String
) {
    /**
     * Reads expDate as MMYY: "0527" gives expireMonth 5 and expireYear 2000 + 27 = 2027. A null
     * anywhere in the chain yields empty strings and zeros, while paymentMethodType is always
     * CREDIT_CARD.
     */
    constructor(request: SaveCCRequest?) : this(
        token = request?.lazAccountCardDetail?.ccToken ?: "",
        paymentMethodType = "CREDIT_CARD",
        lastFour = request?.lazAccountCardDetail?.cardLast4 ?: "",
        expireMonth = request?.lazAccountCardDetail?.expDate?.substring(0, 2)?.toInt() ?: 0,
        expireYear = request?.lazAccountCardDetail?.expDate?.substring(2)?.toInt()?.let { 2000 + it } ?: 0,
        cardType = request?.lazAccountCardDetail?.cardType ?: "",
        nameOnCard = request?.lazAccountCardDetail?.name ?: "",
        address = request?.lazAccountCardDetail?.address ?: "",
        postalCode = request?.lazAccountCardDetail?.zipcode ?: ""
    )
}
