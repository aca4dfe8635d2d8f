/*
 * Diffs feature-flag rows wrapped in RecyclerItem, keeping the inherited hash-based identity and
 * treating contents as equal when the wrapped flags share feature key and enabled state.
 */
package app.diffing

import com.evdatec.domain.model.featureflag.FeatureFlagDomainModel

class FeatureFlagDiffCallback : HashDiffCallback() {
  override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem) =
    areSameFeatureFlag(oldItem, newItem)

  private fun areSameFeatureFlag(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean {
    // If either itemData is null the contents count as different, so the row is rebound.
    return if (oldItem.itemData != null && newItem.itemData != null) {
      (oldItem.itemData as FeatureFlagDomainModel).feature.key == (newItem.itemData as FeatureFlagDomainModel).feature.key &&
          (oldItem.itemData as FeatureFlagDomainModel).isEnabled == (newItem.itemData as FeatureFlagDomainModel).isEnabled
    } else false
  }
}
