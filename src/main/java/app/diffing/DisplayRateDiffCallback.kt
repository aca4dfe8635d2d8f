/*
 * Compares two snapshots of display rates position by position for DiffUtil, pairing rows by
 * rateId and treating a paired row as unchanged only when both ISO date strings also match.
 */
package app.diffing

import androidx.recyclerview.widget.DiffUtil
import com.evdatec.domain.model.reservation.DisplayRateDomainModel

class DisplayRateDiffCallback(
  private val oldList: List<DisplayRateDomainModel>,
  private val newList: List<DisplayRateDomainModel>
) : DiffUtil.Callback() {
  override fun getOldListSize(): Int {
    return oldList.size
  }

  override fun getNewListSize(): Int {
    return newList.size
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldList[oldItemPosition].rateId == newList[newItemPosition].rateId
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val newItem = newList[newItemPosition]
    val oldItem = oldList[oldItemPosition]

    // Only these three fields count, so a change in any other field of the model does not rebind
    // the row.
    return oldItem.rateId == newItem.rateId &&
        oldItem.fromDateISO == newItem.fromDateISO &&
        oldItem.toDateISO == newItem.toDateISO
  }
}
