/*
 * Diffs a mixed list of product header rows and rate rows position by position for DiffUtil.
 * Headers are paired by product id and rate rows by rate id. Contents then also compare name and
 * description for headers, and name and price for rates. A header never pairs with a rate row, so
 * when the kind at a position changes, DiffUtil reports a removal plus an insertion.
 */
package app.diffing

import androidx.recyclerview.widget.DiffUtil
import com.evdatec.domain.model.subscription.SubscriptionProductItem
import com.evdatec.domain.model.subscription.SubscriptionProductItem.Field
import com.evdatec.domain.model.subscription.SubscriptionProductItem.Header

class SubscriptionProductDiffCallback(
  private val oldItems: List<SubscriptionProductItem>,
  private val newItems: List<SubscriptionProductItem>
) : DiffUtil.Callback() {
  override fun getOldListSize(): Int = oldItems.size

  override fun getNewListSize(): Int = newItems.size

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldItems[oldItemPosition]
    val newItem = newItems[newItemPosition]
    // The when branches smart-cast both items; a pair of differing kinds reaches the else branch
    // and is never the same item.
    return when {
      oldItem is Header && newItem is Header -> {
        oldItem.productInfo.productId == newItem.productInfo.productId
      }

      oldItem is Field && newItem is Field -> {
        oldItem.rate.rateId == newItem.rate.rateId
      }

      else -> false
    }
  }

  /**
   * Only the listed fields are compared, so a change elsewhere in productInfo or rate does not
   * trigger a rebind.
   */
  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = oldItems[oldItemPosition]
    val newItem = newItems[newItemPosition]
    return when {
      oldItem is Header && newItem is Header -> {
        oldItem.productInfo.productId == newItem.productInfo.productId &&
            oldItem.productInfo.productName == newItem.productInfo.productName &&
            oldItem.productInfo.productDescription == newItem.productInfo.productDescription
      }

      oldItem is Field && newItem is Field -> {
        oldItem.rate.rateId == newItem.rate.rateId &&
            oldItem.rate.rateName == newItem.rate.rateName &&
            oldItem.rate.price == newItem.rate.price
      }

      else -> false
    }
  }
}
