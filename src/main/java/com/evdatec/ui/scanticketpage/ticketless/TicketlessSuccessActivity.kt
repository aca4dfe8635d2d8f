package com.evdatec.ui.scanticketpage.ticketless

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Shown after a ticketless gate session was started ("entry") or ended ("exit").
 */
class TicketlessSuccessActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_STATUS = "extra_status"

        fun createIntent(context: Context, extraStatus: String): Intent =
            Intent(context, TicketlessSuccessActivity::class.java).putExtra(EXTRA_STATUS, extraStatus)
    }
}
