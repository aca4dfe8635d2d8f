package app.ui.mapping

import androidx.recyclerview.widget.DiffUtil

/**
 * Items match on equal hashCode, and contents on equal toString output.
 */
open class DiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem.toString() == newItem.toString()

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        oldItem.hashCode() == newItem.hashCode()


}
