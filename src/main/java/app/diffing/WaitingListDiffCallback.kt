/*
 * Compares two waiting-list snapshots position by position for DiffUtil. Each private helper tests
 * a single property of an old and a new item. areItemsTheSame combines item id and item type to
 * decide identity. areContentsTheSame combines the entry status and the expanded state to decide
 * whether a paired row needs rebinding.
 */
package app.diffing

import androidx.recyclerview.widget.DiffUtil

class WaitingListDiffCallback(
  private val oldList: List<com.evdatec.domain.model.waitinglist.WaitingListItemDomainModel>,
  private val newList: List<com.evdatec.domain.model.waitinglist.WaitingListItemDomainModel>
) : DiffUtil.Callback() {

  override fun getOldListSize(): Int {
    return oldList.size
  }

  override fun getNewListSize(): Int {
    return newList.size
  }

  private fun hasSameItemId(
    oldItem: com.evdatec.domain.model.waitinglist.WaitingListItemDomainModel,
    newItem: com.evdatec.domain.model.waitinglist.WaitingListItemDomainModel
  ): Boolean {
    return oldItem.itemId == newItem.itemId
  }

  private fun hasSameExpandedState(
    oldItem: com.evdatec.domain.model.waitinglist.WaitingListItemDomainModel,
    newItem: com.evdatec.domain.model.waitinglist.WaitingListItemDomainModel
  ): Boolean {
    return oldItem.isExpanded == newItem.isExpanded
  }

  private fun hasSameItemType(
    oldItem: com.evdatec.domain.model.waitinglist.WaitingListItemDomainModel,
    newItem: com.evdatec.domain.model.waitinglist.WaitingListItemDomainModel
  ): Boolean {
    return oldItem.itemType == newItem.itemType
  }

  private fun hasSameWaitingListStatus(
    oldItem: com.evdatec.domain.model.waitinglist.WaitingListItemDomainModel,
    newItem: com.evdatec.domain.model.waitinglist.WaitingListItemDomainModel
  ): Boolean {
    // waitingListEntry is nullable: two items with no entry compare equal here, while an entry on
    // only one side makes them differ.
    return oldItem.waitingListEntry?.status == newItem.waitingListEntry?.status
  }

  /**
   * Requiring a matching itemType as well as itemId keeps rows of different types that share an id
   * from being paired.
   */
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val newItem = newList[newItemPosition]
    val oldItem = oldList[oldItemPosition]
    return hasSameItemId(oldItem, newItem) &&
        hasSameItemType(oldItem, newItem)
  }

  /**
   * Id and type are not checked again here, because DiffUtil calls this only for pairs that
   * areItemsTheSame has matched.
   */
  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val newItem = newList[newItemPosition]
    val oldItem = oldList[oldItemPosition]
    return hasSameWaitingListStatus(oldItem, newItem) &&
        hasSameExpandedState(oldItem, newItem)
  }
}
