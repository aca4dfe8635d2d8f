/*
 * Login body: UserId, Password, Mode (default 0) and IsRemember (default true) are serialized
 * under their annotated names, and init copies iSOCode into the inherited iSOLangCode.
 */
package com.evdatec.data.dto.api.account.request

import com.google.gson.annotations.SerializedName
import com.evdatec.data.dto.api.base.BaseRequestBody

data class LoginRequest(
    @SerializedName("UserId")
    private val userId: String,
    @SerializedName("Password") private val password: String,
    val iSOCode: String?,
    @SerializedName("Mode") private val mode: Int = 0,
    @SerializedName("IsRemember") private val isRemember: Boolean = true
) : BaseRequestBody() {
    init {
        iSOLangCode = iSOCode
    }
}
