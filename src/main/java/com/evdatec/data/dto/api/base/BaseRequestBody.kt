package com.evdatec.data.dto.api.base

import com.google.gson.annotations.SerializedName as c_2

/**
 * Open so that request bodies inherit the language code, which stays null until set.
 */
open class BaseRequestBody {
    @field:c_2("ISOLangCode")
    var iSOLangCode: String? = null
}
