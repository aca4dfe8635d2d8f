package com.evdatec.data.dto.api.apierror

import com.google.gson.Gson

class ApiExceptionV3(errorBody: String, status: Int) : ApiException(
    errorBody = errorBody,
    status = status
) {

    /**
     * V3 is tried first. An empty code, not only a null one, falls through to the older
     * ApiErrorException shape.
     */
    override fun parseExceptionError(apiErrorBody: String): ApiError {
        val errorV3 = runCatching { Gson().fromJson(apiErrorBody, ApiErrorExceptionV3::class.java) }.getOrNull()
        // a V3 error that carries a code is used as is
        if (errorV3 != null && !errorV3.code.isNullOrEmpty()) {
            return errorV3
        }
        // if not, try to parse it as ApiErrorException
        return runCatching { Gson().fromJson(apiErrorBody, ApiErrorException::class.java) as ApiError }.getOrNull()
            ?: Gson().fromJson("{}", ApiErrorException::class.java) as ApiError
    }
}
