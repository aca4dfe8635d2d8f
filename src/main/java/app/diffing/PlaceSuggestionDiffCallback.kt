/*
 * Diffs place-autocomplete rows wrapped in RecyclerItem, pairing rows by view type code and
 * comparing the wrapped AutocompletePrediction objects by place ID, primary text and secondary
 * text.
 */
package app.diffing

import com.google.android.libraries.places.api.model.AutocompletePrediction

class PlaceSuggestionDiffCallback : HashDiffCallback() {

  /**
   * Every two rows of one view type count as the same item, so a replaced prediction shows up only
   * through the contents check.
   */
  override fun isSameHashCode(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
    return oldItem.viewType.code == newItem.viewType.code
  }

  override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
    return areSamePredictionContents(oldItem, newItem)
  }

  override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
    return isSameHashCode(oldItem, newItem)
  }

  private fun areSamePredictionContents(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
    // When both itemData are null, every comparison is null == null and the rows count as equal; a
    // null argument to getPrimaryText and getSecondaryText asks for text without styling.
    return (oldItem.itemData as AutocompletePrediction?)?.placeId == (newItem.itemData as AutocompletePrediction?)?.placeId &&
        (oldItem.itemData as AutocompletePrediction?)?.getPrimaryText(null) == (newItem.itemData as AutocompletePrediction?)?.getPrimaryText(null) &&
        (oldItem.itemData as AutocompletePrediction?)?.getSecondaryText(null) == (newItem.itemData as AutocompletePrediction?)?.getSecondaryText(null)
  }
}
