/*
 * Diffs upsell rows wrapped in RecyclerItem, pairing rows by view type code and treating contents
 * as equal when the wrapped products share upSellRateId.
 */
package app.diffing

import com.evdatec.domain.model.reservation.UpSellProductDomainModel

class UpSellProductDiffCallback : HashDiffCallback() {

  override fun isSameHashCode(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
    return oldItem.viewType.code == newItem.viewType.code
  }

  override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
    return areSameUpSellRateId(oldItem, newItem)
  }

  override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
    return isSameHashCode(oldItem, newItem)
  }

  private fun areSameUpSellRateId(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
    // If both itemData are null, or both upSellRateId values are null, the ids compare equal and
    // the row is not rebound.
    val oldUpSellRateId = (oldItem.itemData as UpSellProductDomainModel?)?.upSellRateId
    val newUpSellRateId = (newItem.itemData as UpSellProductDomainModel?)?.upSellRateId
    return oldUpSellRateId == newUpSellRateId
  }
}
