/*
 * Draws a filled circle behind a centred white TextView, taking the number and the circle colour
 * from XML attributes. dim and resetAlpha change only the circle paint's alpha and then redraw.
 */
package com.evdatec.designsystem.view.nps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdatec.designsystem.R

class RatingNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val label: TextView

    init {
        // A FrameLayout skips onDraw by default, so without this call the circle would never be
        // painted.
        setWillNotDraw(false)

        label = TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )

            setTextAppearance(R.style.TextStyleButtonLabel)

            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        addView(label)

        val defaultColor = ContextCompat.getColor(context, R.color.nps_rating_0)
        context.obtainStyledAttributes(attrs, R.styleable.RatingNumberView).apply {
            // A missing number attribute shows 0, and a missing colour falls back to nps_rating_0.
            val number = getInt(R.styleable.RatingNumberView_number, 0)
            val color = getColor(R.styleable.RatingNumberView_color, defaultColor)
            // Both values are read before recycle, and only applied after it.
            recycle()

            label.text = number.toString()
            paint.color = color
        }
    }

    fun dim() {
        // An alpha of 102 out of 255 is about 40% opacity; the label is not affected.
        paint.alpha = 102
        invalidate()
    }

    fun resetAlpha() {
        paint.alpha = 255
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The circle fits the shorter side. For example, a 48×40 view gets radius 20 centred at
        // (24, 20).
        val radius = width.coerceAtMost(height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

    companion object
}
