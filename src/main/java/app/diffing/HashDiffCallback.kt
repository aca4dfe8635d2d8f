/*
 * Base ItemCallback for RecyclerItem lists: items count as the same entry when their hashCode
 * values match, and subclasses may override that test.
 */
package app.diffing

import androidx.recyclerview.widget.DiffUtil

abstract class HashDiffCallback : DiffUtil.ItemCallback<RecyclerItem>() {
  override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem) =
    isSameHashCode(oldItem, newItem)

  open fun isSameHashCode(oldItem: RecyclerItem, newItem: RecyclerItem) =
    oldItem.hashCode() == newItem.hashCode()
}
