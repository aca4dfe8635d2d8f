package com.evdatec.ui.scanticketpage.scanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.evdatec.R

/**
 * Shown in place of the camera preview while the camera may not be used: a message, a button that
 * asks for the camera permission, and a dark overlay that can be switched off.
 */
class ScanTicketBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val overlay: View
    private val messageText: TextView
    private val permissionButton: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.view_scan_ticket_background, this, true)
        overlay = findViewById(R.id.scanBackgroundOverlay)
        messageText = findViewById(R.id.scanBackgroundMessage)
        permissionButton = findViewById(R.id.scanBackgroundPermissionButton)
    }

    fun setShowOverlay(show: Boolean) {
        overlay.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setNoPermissionText(@StringRes resId: Int) {
        messageText.setText(resId)
    }

    fun setOnRequestPermissionButtonClickListener(listener: () -> Unit) {
        permissionButton.setOnClickListener { listener() }
    }
}
