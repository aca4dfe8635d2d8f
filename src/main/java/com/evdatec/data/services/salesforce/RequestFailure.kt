package com.evdatec.data.services.salesforce

/**
 * The call failed for another reason than the network. A Kotlin object, as a subtype of the sealed
 * ApiResult must be (Java classes can't extend it); every RequestFailure is the one instance.
 */
object RequestFailure : ApiResult {
    override fun toString(): String = "RequestException"
}
