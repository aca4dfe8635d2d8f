/*
 * Diffs subscription models directly for DiffUtil, with both identity and contents defined by id,
 * balance and initialization state.
 */
package app.diffing

import androidx.recyclerview.widget.DiffUtil

class SubscriptionDiffCallback : DiffUtil.ItemCallback<com.evdatec.domain.model.subscription.SubscriptionDomainModel>() {

  override fun areItemsTheSame(oldItem: com.evdatec.domain.model.subscription.SubscriptionDomainModel, newItem: com.evdatec.domain.model.subscription.SubscriptionDomainModel) =
    areSameSubscription(oldItem, newItem)

  override fun areContentsTheSame(oldItem: com.evdatec.domain.model.subscription.SubscriptionDomainModel, newItem: com.evdatec.domain.model.subscription.SubscriptionDomainModel) =
    areSubscriptionContentsEqual(oldItem, newItem)

  /**
   * Because balance and isInitialized take part in identity, a subscription whose balance changes
   * is not paired with its old entry, so DiffUtil reports a removal plus an insertion instead of
   * an in-place change.
   */
  private fun areSameSubscription(oldItem: com.evdatec.domain.model.subscription.SubscriptionDomainModel, newItem: com.evdatec.domain.model.subscription.SubscriptionDomainModel): Boolean {
    return oldItem.id == newItem.id &&
        oldItem.balance == newItem.balance &&
        oldItem.isInitialized == newItem.isInitialized
  }

  /**
   * Checks the same three fields as areSameSubscription, so any pair that DiffUtil has already
   * matched also compares equal here.
   */
  private fun areSubscriptionContentsEqual(oldItem: com.evdatec.domain.model.subscription.SubscriptionDomainModel, newItem: com.evdatec.domain.model.subscription.SubscriptionDomainModel): Boolean {
    return oldItem.id == newItem.id &&
        oldItem.balance == newItem.balance &&
        oldItem.isInitialized == newItem.isInitialized
  }
}
