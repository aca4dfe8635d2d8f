/*
 * DiffUtil callback that treats items as the same when their hashCodes match, and contents as the
 * same when their toString output matches.
 */
package app.ui.mapping

import androidx.recyclerview.widget.DiffUtil

open class DiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem.toString() == newItem.toString()

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        oldItem.hashCode() == newItem.hashCode()


}
