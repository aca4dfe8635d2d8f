/*
 * The two ways a ticketless session can go: entry or exit.
 */
package com.evdatec.ui.scanticketpage.ticketless;

/**
 * Ticketless direction.
 */
public enum TicketlessDirection {
	ENTRY,
	EXIT
}
