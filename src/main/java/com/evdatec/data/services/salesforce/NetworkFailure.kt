package com.evdatec.data.services.salesforce

/**
 * The call could not reach the server. A Kotlin object, as a subtype of the sealed ApiResult must be
 * (Java classes can't extend it); every NetworkFailure is the one instance.
 */
object NetworkFailure : ApiResult {
    override fun toString(): String = "Network"
}
