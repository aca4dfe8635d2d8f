/*
 * Diffs wait-list items for DiffUtil, taking identity from the item's own equals and contents from
 * its expansion state plus its product id and state.
 */
package app.diffing

import androidx.recyclerview.widget.DiffUtil

class WaitListDiffCallback : DiffUtil.ItemCallback<com.evdatec.domain.model.subscription.WaitListItem>() {
  override fun areContentsTheSame(oldItem: com.evdatec.domain.model.subscription.WaitListItem, newItem: com.evdatec.domain.model.subscription.WaitListItem) =
    areWaitListItemContentsEqual(oldItem, newItem)

  override fun areItemsTheSame(oldItem: com.evdatec.domain.model.subscription.WaitListItem, newItem: com.evdatec.domain.model.subscription.WaitListItem) = areSameWaitListItem(oldItem, newItem)

  private fun areSameWaitListItem(oldItem: com.evdatec.domain.model.subscription.WaitListItem, newItem: com.evdatec.domain.model.subscription.WaitListItem): Boolean {
    // Identity rests on the full equals of WaitListItem, so a change to any field that equals
    // covers unpairs the old and new entry.
    return oldItem == newItem
  }

  private fun areWaitListItemContentsEqual(oldItem: com.evdatec.domain.model.subscription.WaitListItem, newItem: com.evdatec.domain.model.subscription.WaitListItem): Boolean {
    // DiffUtil reaches this check only for pairs that areSameWaitListItem has already matched.
    return oldItem.isExpanded == newItem.isExpanded &&
        oldItem.product.id == newItem.product.id &&
        oldItem.product.state == newItem.product.state
  }
}
