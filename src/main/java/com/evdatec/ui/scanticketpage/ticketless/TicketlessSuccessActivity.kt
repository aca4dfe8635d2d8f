/*
 * A confirmation screen: it reads a status string from the launching intent, picks the entry or
 * the exit title and message from it, and closes when OK is tapped. createIntent supplies that
 * status under EXTRA_STATUS.
 */
package com.evdatec.ui.scanticketpage.ticketless

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evdatec.R

/**
 * Shown after a ticketless gate session was started ("entry") or ended ("exit").
 */
class TicketlessSuccessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ticketless_success)
        // Only the exact string "entry" selects the entry texts; any other value, or no extra at
        // all (a null string), shows the exit texts.
        val entry = intent.getStringExtra(EXTRA_STATUS) == "entry"
        findViewById<TextView>(R.id.ticketless_success_title_text).setText(
            if (entry) R.string.ticketless_entry_success_title else R.string.ticketless_exit_success_title)
        findViewById<TextView>(R.id.ticketless_success_message_text).setText(
            if (entry) R.string.ticketless_entry_success_message else R.string.ticketless_exit_success_message)
        findViewById<Button>(R.id.ticketless_success_ok_button).setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_STATUS = "extra_status"

        fun createIntent(context: Context, extraStatus: String): Intent =
            Intent(context, TicketlessSuccessActivity::class.java).putExtra(EXTRA_STATUS, extraStatus)
    }
}
