/*
 * Shows a list of credit cards, each row expandable to reveal actions for making the card the
 * default or removing it. updateCards wraps each incoming card in a CardItem and carries over the
 * expanded flag from the previous list, so a refresh does not collapse rows that were open. Row
 * clicks flip that flag, and the action buttons hand the card to the CreditCardActionListener.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.animation.ExpandableListAnimator
import com.evdatec.Indigo
import com.evdatec.core.extensions.makeGone
import com.evdatec.core.extensions.makeVisible
import com.evdatec.domain.model.account.CreditCard
import app.binding.ListItemBinding
import formatter.CreditCardDisplayFormatter

class CreditCardAdapter(
    private val listener: CreditCardActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Current rows. updateCards replaces the whole list, and row clicks change each item's
     * isExpanded in place.
     */
    private var cards: List<CardItem> = listOf()

    fun updateCards(creditCards: List<CreditCard>) {
        // Chooses which identifier matches old and new cards: cardIdV3 when the account V3 config
        // is on, otherwise cardId.
        val useCardIdV3 = Indigo.appComponent.appConfigManager().getConfig().isAccountV3Enabled()
        val localCards = creditCards.mapIndexed { index, creditCard ->
            // Keeps the expanded state of cards that were already shown
            val isExpanded = this.cards.find {
                if (useCardIdV3) {
                    it.card.cardIdV3 == creditCard.cardIdV3
                } else {
                    it.card.cardId == creditCard.cardId
                }
            }?.isExpanded ?: false
            CardItem(
                card = creditCards[index],
                isExpanded = isExpanded
            )
        }
        cards = localCards
        // Rebinds every row because no diff is computed, and this also applies the carried-over
        // expanded states.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = cards.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only CardViewHolder is created by onCreateViewHolder, so the cast holds.
        val viewHolder = holder as CardViewHolder
        viewHolder.bind(cards[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemBinding.inflate(
            inflater,
            parent,
            false
        )
        return CardViewHolder(binding)
    }

    inner class CardViewHolder(private val binding: ListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemData: CardItem) {
            binding.run {
                labelText.text = itemData.card.cardName
                detailText.text = itemData.card.expDateFormatted
                subtitleText.text = CreditCardDisplayFormatter().formatDisplay(itemView.resources, itemData.card)
                // Both icon views are set on every bind, so a recycled row never keeps the default
                // icon visible.
                listItemCreditCardIconDefault.makeGone()
                listItemCreditCardIcon.makeVisible()
                listItemCreditCardIcon.setBackgroundResource(CreditCardDisplayFormatter.backgroundResource(itemData.card))
                // Exactly one of the two default controls is shown: the set-as-default button for
                // a non-default card, the default marker otherwise.
                if (itemData.card.isDefault) {
                    listItemCreditCardSetAsDefault.makeGone()
                    listItemCreditCardDefault.makeVisible()
                } else {
                    listItemCreditCardSetAsDefault.makeVisible()
                    listItemCreditCardDefault.makeGone()
                }
                // Visibility comes from the stored flag and is not left over from the previous
                // binding, because rows are recycled.
                if (itemData.isExpanded) {
                    expandLayout.makeVisible()
                } else {
                    expandLayout.makeGone()
                }

                // Animates the toggle and flips the flag on the same CardItem, so the state
                // survives scrolling and the next updateCards.
                itemView.setOnClickListener {
                    ExpandableListAnimator.toggle(it, expandLayout, iconImage)
                    itemData.isExpanded = !itemData.isExpanded
                }

                listItemCreditCardSetAsDefault.setOnClickListener {
                    listener.onSetAsDefault(itemData.card)
                }
                actionButton.setOnClickListener {
                    listener.onCardRemoved(itemData.card)
                }
            }
        }
    }

    /**
     * Pairs a card with its row's expanded state. The flag is mutable, and updateCards builds new
     * instances each time.
     */
    class CardItem(val card: CreditCard, var isExpanded: Boolean)

    interface CreditCardActionListener {

        fun onSetAsDefault(card: CreditCard)

        fun onCardRemoved(card: CreditCard)
    }
}
