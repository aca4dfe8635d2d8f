/*
 * Stores a TicketlessLink: save, clear, and load, which may return null.
 */
package com.evdatec.manager

import com.evdatec.domain.model.reservation.TicketlessLink

interface TicketlessLinkRepository {
    fun clearTicketlessLink()

    fun saveTicketlessLink(ticketlessLink: TicketlessLink)

    fun loadTicketlessLink(): TicketlessLink?
}
