package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field has a default, so an empty instance can be built and filled later; id starts as "-1"
 * rather than null.
 */
data class AuthTransactionObject(
    @c_2("TOKEN")
    var token: String? = null,
    @c_2("ORDID")
    var orderId: String? = null,
    @c_2("ID")
    var id: String = "-1",
    @c_2("LOC")
    var locationId: String? = null,
    @c_2("AMT")
    var amount: String? = null,
    @c_2("ISOLANGCODE")
    var languageCode: String? = null,
    @c_2("INVOICE")
    var inVoice: Boolean = false,
    @c_2("CCID")
    var creditCardId: String? = null,
    @c_2("RATEID")
    var rateId: String? = null,
    @c_2("UISOURCE")
    var uiSource: String? = "1",
    @c_2("BROWSERCOLORDEPTH")
    var browserColorDepth: Int? = 32,
    @c_2("BROWSERJAVAENABLED")
    var browserJavaEnabled: Boolean = false,
    @c_2("BROWSERLANGUAGE")
    var browserLanguageCode: String? = null,
    @c_2("BROWSERSCREENHEIGHT")
    var browserScreenHeight: Int? = 0,
    @c_2("BROWSERSCREENWIDTH")
    var browserScreenWidth: Int? = 0,
    @c_2("BROWSERTIMEZONE")
    var browserTimeZone: Int? = 0,
) {
    /**
     * Keeps languageCode and browserLanguageCode identical; passing null clears both.
     */
    fun updateLanguageCodes(languageCode: String?) {
        this.languageCode = languageCode
        this.browserLanguageCode = languageCode
    }
}
