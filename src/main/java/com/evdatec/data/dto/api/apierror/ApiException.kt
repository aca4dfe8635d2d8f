package com.evdatec.data.dto.api.apierror

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import java.io.IOException

/**
 *  Base exception which all other parsing
 *  exceptions could be extended from.
 */
open class ApiException : IOException {

    /**
     *  Status code of the API request.
     */
    var status: Int = 0

    /**
     * Parsed API error.
     */
    var error: ApiError? = null

    /**
     * Wraps an I/O failure. Status stays 0 and error stays null, so hasErrorOccurred returns
     * false.
     */
    constructor(e: IOException) : super(e)

    /**
     * Creates ApiException from decoded json.
     */
    constructor(apiResponse: JsonObject, status: Int) {
        this.status = status
        error = try {
            parseResponseError(apiResponse)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Creates ApiException from error body string.
     */
    constructor(errorBody: String, status: Int) {
        this.status = status
        error = try {
            parseExceptionError(errorBody)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Tries to parse the response json to ApiErrorInResponse,
     * using its "d" element when present.
     */
    private fun parseResponseError(response: JsonObject): ApiError {
        val errorBodyJson = response.get("d")?.asString ?: response.toString()
        return try {
            Gson().fromJson(errorBodyJson, ApiErrorInResponse::class.java) as ApiError
        } catch (e: Exception) {
            // A parse failure is rethrown with its cause kept; the constructor then leaves
            // error null.
            throw JsonParseException("Not valid error json", e)
        }
    }

    /**
     * Checks if any additional information for this exception was received.
     */
    fun hasErrorOccurred(): Boolean {
        return error?.hasErrorOccurred() ?: false
    }

    /**
     * Tries to parse exception error body to corresponding exception type.
     *
     * @return an instance of implementation of [ApiError]
     */
    protected open fun parseExceptionError(apiErrorBody: String): ApiError {
        // Subclasses override this to read another error shape. It runs from the base constructor,
        // before any subclass property is initialised.
        return Gson().fromJson(apiErrorBody, ApiErrorException::class.java) as ApiError
    }

}
