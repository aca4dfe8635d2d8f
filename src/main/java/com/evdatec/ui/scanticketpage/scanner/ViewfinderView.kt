package com.evdatec.ui.scanticketpage.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

/**
 * The overlay drawn over the scanner preview; it dims the preview while showOverlay is set.
 */
class ViewfinderView(context: Context) : View(context), ScannerView {

    var showOverlay: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        if (showOverlay) canvas.drawColor(Color.argb(96, 0, 0, 0))
    }
}
