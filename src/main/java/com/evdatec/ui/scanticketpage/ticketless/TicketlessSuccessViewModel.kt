package com.evdatec.ui.scanticketpage.ticketless

import androidx.lifecycle.ViewModel

/**
 * The view model of the ticketless success screen, as ViewModelModule builds it (no arguments).
 */
class TicketlessSuccessViewModel : ViewModel()
