package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is a nullable String, so amounts, dates and codes stay as text and callers must
 * null-check and parse them. The strings given to c_2 keep casings such as "txID" and "Html3DS"
 * that differ from the property names, so renaming a property leaves them unchanged.
 */
data class AuthoriseTransactionResponse(
    @c_2("txID")
    var txId: String?,
    @c_2("authorisationCode")
    var authorisationCode: String?,
    @c_2("redirectURL")
    var redirectUrl: String?,
    @c_2("authoriseAmount")
    var authoriseAmount: String?,
    @c_2("captureAmount")
    var captureAmount: String?,
    @c_2("currency")
    var currency: String?,
    @c_2("merchantRef")
    var merchantRef: String?,
    @c_2("merchantCategory")
    var merchantCategory: String?,
    @c_2("returnText")
    var returnText: String?,
    @c_2("txState")
    var txState: String?,
    @c_2("txStateText")
    var txStateText: String?,
    @c_2("cvv2ResultCode")
    var cvv2ResultCode: String?,
    @c_2("avsResultCode")
    var avsResultCode: String?,
    @c_2("returnCode")
    var returnCode: String?,
    @c_2("cardNumberLast4")
    var cardNumberLast4: String?,
    @c_2("cardType")
    var cardType: String?,
    @c_2("cardTypeName")
    var cardTypeName: String?,
    @c_2("authorisationDate")
    var authorisationDate: String?,
    @c_2("cardToken")
    var cardToken: String?,
    @c_2("expirationDate")
    var expirationDate: String?,
    @c_2("Html3DS")
    var html3DS: String?,
    @c_2("PSPStatus")
    var pSPStatus: String?,
    @c_2("cardName")
    var cardName: String?
)
