package com.evdatec.domain.model.waitinglist

/**
 * Four waiting-list statuses; ordinals run from 0 for ACTIVE to 3 for FULFILLED.
 */
enum class WaitingListStatus {
    ACTIVE,

    CONFIRMED,

    CANCELLED,

    FULFILLED
}
