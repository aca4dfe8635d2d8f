/*
 * Holds at most one TicketlessLink in memory on the shared `instance`. Loading returns the last
 * saved link, or null before any save or after clearing.
 */
package com.evdatec.manager

import com.evdatec.domain.model.reservation.TicketlessLink

class TicketlessLinkManager : TicketlessLinkRepository {
    private var ticketlessLink: TicketlessLink? = null

    companion object {
        val instance = TicketlessLinkManager()
    }

    override fun clearTicketlessLink() {
        setTicketlessLink(null)
    }

    override fun saveTicketlessLink(ticketlessLink: TicketlessLink) {
        setTicketlessLink(ticketlessLink)
    }

    override fun loadTicketlessLink() = getTicketlessLink()

    fun getTicketlessLink() = ticketlessLink

    fun setTicketlessLink(value: TicketlessLink?) {
        ticketlessLink = value
    }
}
