/*
 * Gson body for authorising a reservation transaction: each property is serialised under the
 * upper-case key in its SerializedName, and the browser fields default to fixed values (colour
 * depth 32, zero for screen height, width and time zone).
 */
package com.evdatec.data.dto.api.reservation.request

import com.google.gson.annotations.SerializedName

/**
 * When not given, id defaults to "-1" and uiSource to "1".
 */
data class AuthTransactionObject(
    @SerializedName("TOKEN")
    var token: String? = null,
    @SerializedName("ORDID")
    var orderId: String? = null,
    @SerializedName("ID")
    var id: String = "-1",
    @SerializedName("LOC")
    var locationId: String? = null,
    @SerializedName("AMT")
    var amount: String? = null,
    @SerializedName("ISOLANGCODE")
    var languageCode: String? = null,
    @SerializedName("INVOICE")
    var inVoice: Boolean = false,
    @SerializedName("CCID")
    var creditCardId: String? = null,
    @SerializedName("RATEID")
    var rateId: String? = null,
    @SerializedName("UISOURCE")
    var uiSource: String? = "1",
    @SerializedName("BROWSERCOLORDEPTH")
    var browserColorDepth: Int? = 32,
    @SerializedName("BROWSERJAVAENABLED")
    var browserJavaEnabled: Boolean = false,
    @SerializedName("BROWSERLANGUAGE")
    var browserLanguageCode: String? = null,
    @SerializedName("BROWSERSCREENHEIGHT")
    var browserScreenHeight: Int? = 0,
    @SerializedName("BROWSERSCREENWIDTH")
    var browserScreenWidth: Int? = 0,
    @SerializedName("BROWSERTIMEZONE")
    var browserTimeZone: Int? = 0,
) {
    /**
     * Writes the same value to both ISOLANGCODE and BROWSERLANGUAGE so the two stay equal; passing
     * null clears both.
     */
    fun updateLanguageCodes(languageCode: String?) {
        this.languageCode = languageCode
        this.browserLanguageCode = languageCode
    }
}
