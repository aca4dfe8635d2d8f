/*
 * Draws one calendar day cell from the CalendarDayBinding layout. The caller sets the day number
 * through text and picks one style call. Each style call other than the past-month one replaces
 * the cell's background, so the last call made is the one shown.
 */
package dayview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.binding2.CalendarDayBinding
import com.evdatec.designsystem.R

/**
 * One day cell of the calendar month: the day number over a background that marks today and the
 * selected range.
 */
class DayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Passing this with attachToParent true makes the layout's views children of this FrameLayout
     * as soon as the cell is constructed.
     */
    private val binding = CalendarDayBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence
        get() = binding.dayText.text
        set(value) {
            binding.dayText.text = value
        }

    /**
     * Changes only the text colour and leaves the background untouched.
     */
    fun applyPastMonthStyle() {
        binding.dayText.setTextColor(ContextCompat.getColor(context, R.color.text_grey))
    }

    fun applyTodayStyle() = setDayBackground(R.drawable.calendar_day_today_circle)

    fun applyRangeStartStyle() = setDayBackground(R.drawable.calendar_day_selected_first)

    /**
     * Uses a plain colour instead of a drawable. setBackgroundColor replaces whatever background
     * an earlier style set.
     */
    fun applyRangeMiddleStyle() {
        binding.dayBackground.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_extra_light))
    }

    fun applyRangeEndStyle() = setDayBackground(R.drawable.calendar_day_selected_last)

    /**
     * Removes the background only; a text colour set by applyPastMonthStyle stays.
     */
    fun clearStyle() {
        binding.dayBackground.background = null
    }

    private fun setDayBackground(@DrawableRes drawable: Int) {
        binding.dayBackground.setBackgroundResource(drawable)
    }
}
