/*
 * Mode checks as extensions, using exact, case-sensitive string matches.
 */
@file:JvmName("TicketlessLinkKt")

package com.evdatec.domain.model.reservation

fun TicketlessLink.isEntry() = mode == TicketlessLink.ENTRY

fun TicketlessLink.isExit() = mode == TicketlessLink.EXIT
