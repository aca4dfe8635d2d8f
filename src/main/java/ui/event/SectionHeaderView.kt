package ui.event

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/**
 * The title row above a list section.
 */
class SectionHeaderView(context: Context) : AppCompatTextView(context) {

    fun setTitle(title: String) {
        text = title
    }
}
