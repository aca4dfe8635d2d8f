/*
 * Result type of API calls; Success wraps the response body.
 */
package com.evdatec.data.services.salesforce

interface ApiResult {
    data class Success(val body: Any?): ApiResult
}
