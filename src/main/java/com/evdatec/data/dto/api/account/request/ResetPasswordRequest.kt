/*
 * Password-reset body sending UserId; the language code is a plain constructor parameter, copied
 * into the inherited iSOLangCode.
 */
package com.evdatec.data.dto.api.account.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.base.BaseRequestBody

class ResetPasswordRequest(
    @SerializedName("UserId")
    private val userId: String,
    isoLangCode: String?
) : BaseRequestBody() {
    init {
        iSOLangCode = isoLangCode
    }
}
