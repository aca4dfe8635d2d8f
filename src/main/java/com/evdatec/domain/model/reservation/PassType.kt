/*
 * Lists the three pass kinds: parking, subscription and ticket.
 */
package com.evdatec.domain.model.reservation

enum class PassType {
    PARKING, SUBSCRIPTION, TICKET
}
