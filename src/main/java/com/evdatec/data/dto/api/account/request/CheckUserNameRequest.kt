/*
 * Carries a user id to check, plus an optional language code.
 */
package com.evdatec.data.dto.api.account.request

import com.evdatec.data.dto.api.base.BaseRequestBody

data class CheckUserNameRequest(
    @com.google.gson.annotations.SerializedName("UserId") val userId: String,
    var iSOCode: String? = null
) : BaseRequestBody() {
    /**
     * Copies iSOCode into the inherited iSOLangCode during construction.
     */
    init {
        iSOLangCode = iSOCode
    }
}
