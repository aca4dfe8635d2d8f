/*
 * An open base for request bodies that adds a nullable ISOLangCode JSON field.
 */
package com.evdatec.data.dto.api.base

import com.google.gson.annotations.SerializedName

open class BaseRequestBody {
    @field:SerializedName("ISOLangCode")
    var iSOLangCode: String? = null
}
