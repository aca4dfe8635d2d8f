package com.evdatec.data.dto.api.reservation.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so amounts, dates and codes stay as text and callers must
 * null-check and parse them. The strings given to SerializedName keep casings such as "txID" and "Html3DS"
 * that differ from the property names, so renaming a property leaves them unchanged.
 */
data class AuthoriseTransactionResponse(
    @SerializedName("txID")
    var txId: String?,
    @SerializedName("authorisationCode")
    var authorisationCode: String?,
    @SerializedName("redirectURL")
    var redirectUrl: String?,
    @SerializedName("authoriseAmount")
    var authoriseAmount: String?,
    @SerializedName("captureAmount")
    var captureAmount: String?,
    @SerializedName("currency")
    var currency: String?,
    @SerializedName("merchantRef")
    var merchantRef: String?,
    @SerializedName("merchantCategory")
    var merchantCategory: String?,
    @SerializedName("returnText")
    var returnText: String?,
    @SerializedName("txState")
    var txState: String?,
    @SerializedName("txStateText")
    var txStateText: String?,
    @SerializedName("cvv2ResultCode")
    var cvv2ResultCode: String?,
    @SerializedName("avsResultCode")
    var avsResultCode: String?,
    @SerializedName("returnCode")
    var returnCode: String?,
    @SerializedName("cardNumberLast4")
    var cardNumberLast4: String?,
    @SerializedName("cardType")
    var cardType: String?,
    @SerializedName("cardTypeName")
    var cardTypeName: String?,
    @SerializedName("authorisationDate")
    var authorisationDate: String?,
    @SerializedName("cardToken")
    var cardToken: String?,
    @SerializedName("expirationDate")
    var expirationDate: String?,
    @SerializedName("Html3DS")
    var html3DS: String?,
    @SerializedName("PSPStatus")
    var pSPStatus: String?,
    @SerializedName("cardName")
    var cardName: String?
)
