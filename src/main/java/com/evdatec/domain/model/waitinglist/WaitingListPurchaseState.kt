package com.evdatec.domain.model.waitinglist

/**
 * Three-value enum of waiting-list purchase outcomes; ordinals follow declaration order.
 */
enum class WaitingListPurchaseState{
    NO_ACTION,
    ADDED_TO_LIST,
    MADE_PURCHASE
}
