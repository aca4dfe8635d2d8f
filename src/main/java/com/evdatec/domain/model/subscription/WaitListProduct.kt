/*
 * Immutable record tying one product code and its wait-list state to the location entry that holds
 * it.
 */
package com.evdatec.domain.model.subscription

data class WaitListProduct(
    val id: String,
    val productCd: String,
    val state: State,
    val waitListProductLocation: WaitListProductLocation,
    val dateCreated: String
){
    enum class State(){
        PENDING,
        REQUESTED
    }
}
