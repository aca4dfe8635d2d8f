/*
 * Abstract view holder base that looks up a color from a resource id via ContextCompat, both as a
 * plain method and as a View extension that passes the view itself.
 */
package app.ui.holders

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

abstract class BaseColorViewHolder(view: View) : RecyclerView.ViewHolder(view), Checkable2 {

    @ColorInt
    fun resolveColor(view: View, @ColorRes res: Int): Int {
        return ContextCompat.getColor(view.context, res)
    }

    @ColorInt
    @JvmName("resolveViewColor")
    fun View.resolveColor(@ColorRes res: Int): Int = resolveColor(this, res)

}
