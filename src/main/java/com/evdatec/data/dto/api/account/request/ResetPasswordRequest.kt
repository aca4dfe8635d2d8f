package com.evdatec.data.dto.api.account.request

import com.google.gson.annotations.SerializedName as c_2
import com.evdatec.data.dto.api.base.BaseRequestBody

class ResetPasswordRequest(
    @c_2("UserId")
    private val userId: String,
    isoLangCode: String?
) : BaseRequestBody() {
    /**
     * The language code is passed to the base body and not kept as a property here.
     */
    init {
        iSOLangCode = isoLangCode
    }
}
