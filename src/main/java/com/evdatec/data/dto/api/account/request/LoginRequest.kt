package com.evdatec.data.dto.api.account.request

import com.google.gson.annotations.SerializedName as c_2
import com.evdatec.data.dto.api.base.BaseRequestBody

/**
 * Mode defaults to 0 and IsRemember to true unless the caller overrides them.
 */
data class LoginRequest(
    @c_2("UserId")
    private val userId: String,
    @c_2("Password") private val password: String,
    val iSOCode: String?,
    @c_2("Mode") private val mode: Int = 0,
    @c_2("IsRemember") private val isRemember: Boolean = true
) : BaseRequestBody() {
    /**
     * Passes iSOCode, which may be null, to the base request body.
     */
    init {
        iSOLangCode = iSOCode
    }
}
