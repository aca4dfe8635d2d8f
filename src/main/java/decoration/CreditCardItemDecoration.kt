/*
 * Adds the general_padding dimension as space under every list row, the last row included, with
 * nothing above or beside it.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.R

/**
 * Spacing between the card rows of a list.
 */
class CreditCardItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Read once, in pixels, when the decoration is built.
     */
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.general_padding)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacing
    }
}
