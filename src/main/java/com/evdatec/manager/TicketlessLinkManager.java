/*
 * Declares set, get and clear access to one current TicketlessLink.
 */
package com.evdatec.manager;

import com.evdatec.domain.model.reservation.TicketlessLink;

public interface TicketlessLinkManager {

    void setTicketlessLink(TicketlessLink ticketlessLink);

    TicketlessLink getTicketlessLink();

    void clearTicketlessLink();
}
