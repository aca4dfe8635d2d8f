/*
 * Lists promotions as radio rows showing the coupon code and the remaining balance (total minus
 * spent), followed by one row for typing a promo code. With no promotions, a progress or sign-up
 * row sits above that entry row instead. The checked option lives in selectedState:
 * PromoCodeSelection for a promotion, NoSelection for the typed-code row, and null before any tap.
 * Each tap updates selectedState, notifies the previously checked row so it rebinds, and reports
 * through onItemChecked or onPromoCodeAdded.
 */
package com.evdatec.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.RadioTextBinding
import app.binding.SecondaryTextViewBinding
import app.binding.TextInputFieldBinding
import app.binding.TextViewBinding
import app.ui.holders.ProgressViewHolder
import app.ui.holders.SignupViewHolder

import com.evdatec.core.extensions.makeVisible
import com.evdatec.core.extensions.requestFocusAndShowKeyboard
import com.evdatec.core.extensions.setCurrencyText
import com.evdatec.core.extensions.setVisible
import com.evdatec.domain.model.account.Promotion

import java.util.Locale

class PromotionAdapter2(
    private val onSignupClick: () -> Unit,
    private val onItemChecked: (Promotion) -> Unit,
    private val onPromoCodeAdded: (String?) -> Unit,
    private val locale: Locale?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var selectedState: PromoSelection? = null
    private var showSignupPrompt = false


    private val promotions = mutableListOf<Promotion>()

    fun setShowSignupPrompt(show: Boolean) {
        showSignupPrompt = show
    }

    // The promo code screen's names for the two members around this one.
    fun setPromotions(newPromotions: List<Promotion>) = updatePromotions(newPromotions)

    /**
     * Loading uses the same flag, so setLoading(true) makes the empty-list first row the type 3
     * view.
     */
    fun setLoading(loading: Boolean) = setShowSignupPrompt(loading)

    fun updatePromotions(
        newPromotions: List<Promotion>,
    ) {
        promotions.clear()
        promotions.addAll(newPromotions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // An empty list gives two rows. Otherwise there is one row per promotion plus the entry
        // row, so 3 promotions give 4 rows.
        return if (promotions.isEmpty()) 2 else promotions.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The types are: 1 for a promotion, 2 for the entry row, 3 for progress and 4 for
            // sign-up. With 3 promotions, positions 0 to 2 are type 1 and position 3 equals
            // promotions.size, so it is type 2. With none, position 1 is type 2.
            position == 0 && promotions.isEmpty() -> if (showSignupPrompt) 3 else 4
            position == 1 && promotions.isEmpty() -> 2
            position == promotions.size -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only types 1 and 2 are bound with data here. Progress and sign-up holders are left as
        // they were created.
        when (getItemViewType(position)) {
            1 -> {
                (holder as PromotionViewHolder).bind(promotions[position])
            }
            2 -> {
                (holder as PromoCodeViewHolder).bind()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = RadioTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PromotionViewHolder(binding, onItemChecked)
            }
            2 -> {
                val binding = TextInputFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PromoCodeViewHolder(binding, onPromoCodeAdded)
            }
            3 -> {
                val binding = TextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProgressViewHolder(binding)
            }
            4 -> {
                val binding = SecondaryTextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SignupViewHolder(binding, onSignupClick)
            }
            else -> error("Wrong item type")
        }
    }

    inner class PromotionViewHolder(
        private val binding: RadioTextBinding,
        private val onItemChecked: (Promotion) -> Unit
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(promoCode: Promotion) {
            binding.subtitleView.text = promoCode.couponCode
            binding.balance.setCurrencyText(
                promoCode.currencyCode,
                promoCode.totalSum.subtract(promoCode.spentSum),
                locale
            )
            binding.radioButton.isChecked =
                selectedState?.asPromoCode()?.takeIf { it.promoCode.couponCode == promoCode.couponCode } != null
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // A holder no longer in the adapter has no position, so its tap is ignored.
            if (position == RecyclerView.NO_POSITION) return
            val model = promotions[position]
            // Edge case when the promo code option was selected
            if (selectedState?.isNoSelection() == true) {
                // The entry row sits at index promotions.size. It is refreshed so it unchecks and
                // hides its input.
                notifyItemChanged(promotions.size)
            } else {
                // Old promo code must be unchecked
                selectedState?.asPromoCode()?.let {
                    notifyItemChanged(promotions.indexOf(it.promoCode))
                }
            }
            // The selection is set before this row is notified, so its rebind shows it checked.
            selectedState = PromoSelection.PromoCodeSelection(model)
            onItemChecked(model)
            notifyItemChanged(adapterPosition)
        }
    }

    inner class PromoCodeViewHolder(
        private val binding: TextInputFieldBinding,
        private val onPromoCodeAdded: (String?) -> Unit
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.dividerView.setOnClickListener(this)
            // Tapping the field clears it and reports null rather than a code.
            binding.etPromoCodeEditText.setOnClickListener {
                binding.etPromoCodeEditText.text.clear()
                onPromoCodeAdded(null)
            }
            binding.etPromoCodeEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                // Every text change passes the current text to onPromoCodeAdded.
                override fun afterTextChanged(s: Editable?) {
                    onPromoCodeAdded(s?.toString())
                }
            })
        }

        fun bind() {
            // The row is checked and its input shown only while the selection is NoSelection. A
            // null selection counts as unchecked.
            val isVisible = selectedState?.isNoSelection() ?: false
            binding.radioButton.isChecked = isVisible
            binding.tilPromoCodeEditText.setVisible(isVisible)
        }

        override fun onClick(v: View?) {
            binding.tilPromoCodeEditText.makeVisible()
            binding.etPromoCodeEditText.text.clear()
            onPromoCodeAdded(binding.etPromoCodeEditText.text.toString())
            // Unchecks the previously selected promotion's row, if there was one.
            selectedState?.asPromoCode()?.let {
                notifyItemChanged(promotions.indexOf(it.promoCode))
            }
            selectedState = PromoSelection.NoSelection
            // The radio is checked directly because this row is not itself notified.
            binding.radioButton.isChecked = true
            binding.etPromoCodeEditText.requestFocusAndShowKeyboard()
        }
    }

    /**
     * NoSelection means the typed-code option is chosen. A null selectedState means nothing is
     * chosen.
     */
    sealed class PromoSelection {
        class PromoCodeSelection(val promoCode: Promotion): PromoSelection()
        object NoSelection: PromoSelection()

        fun isNoSelection() = this is NoSelection

        fun asPromoCode() = this as? PromoCodeSelection
    }

    companion object
}
