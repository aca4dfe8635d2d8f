package ui.event

import android.view.View
import android.view.ViewGroup

/**
 * One section of a sectioned list: a title row when getTitle() is not empty, then getCount() rows.
 */
interface AdapterSection {
    fun getTitle(): String? = null

    fun getCount(): Int

    fun getItemViewType(position: Int): Int

    fun getView(position: Int, view: View?, parent: ViewGroup): View?

    /** The section's rows, its title row included. */
    fun getTotalCount(): Int = getCount() + if (getTitle().isNullOrEmpty()) 0 else 1

    fun isItemEnabled(position: Int): Boolean = true

    fun onItemClick(position: Int) = Unit
}
