package com.evdatec.ui.scanticketpage

/**
 * The scan tab's model: it keeps the ticket number typed or scanned and reports to the presenter
 * set as its listener.
 */
abstract class ScanTicketModel {

    protected lateinit var presenter: ScanTicketView

    private var ticketNumber = ""

    fun setListener(listener: ScanTicketView) {
        presenter = listener
    }

    fun load() = checkPendingTicketless()

    fun setTicketNumber(ticketNumber: String) {
        this.ticketNumber = ticketNumber
    }

    fun submitScannedTicket() {
        onTicketScanned()
        onTicketNumberSubmitted(ticketNumber)
    }

    fun submitManualTicket() {
        onTicketManuallyEntered()
        onTicketNumberSubmitted(ticketNumber)
    }

    /**
     * Canadian tickets carry letters.
     */
    fun isAlphanumericTicket(): Boolean = isCanadaMarket()

    abstract fun isCanadaMarket(): Boolean

    abstract fun checkPendingTicketless()

    abstract fun onTicketScanned()

    abstract fun onTicketManuallyEntered()

    abstract fun onTicketNumberSubmitted(ticketNumber: String)
}
