/*
 * Describes a ticketless gate link whose mode string is meant to be one of the entry or exit
 * constants.
 */
package com.evdatec.domain.model.reservation

data class TicketlessLink(
    val location: String,
    val gateId: String,
    val mode: String
) {
    companion object {
        const val ENTRY = "entry"
        const val EXIT = "exit"

        /**
         * Null, or any other spelling, gives false.
         */
        fun isEntryOrExit(value: String?): Boolean {
            return value == ENTRY || value == EXIT
        }
    }
}
