/*
 * Shows a user's payment methods in a RecyclerView, followed by action buttons. The row list is
 * built once, when the adapter is constructed. Unfilled boletos are removed from the rows. An
 * add-boleto button is appended if any unfilled boleto existed, and an edit-boleto button if any
 * filled boleto existed. The add-card button always comes last. Each row's view type is its
 * ItemType ordinal, which onCreateViewHolder turns back into the enum to choose a layout.
 * onBindViewHolder then casts the holder to match that type and wires the click callback. Because
 * the list never changes, new data needs a new adapter.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.R
import app.binding.ButtonBinding
import app.binding.LabelledIconBinding
import formatter.CreditCardDisplayFormatter
import com.evdatec.domain.model.account.Boleto
import com.evdatec.domain.model.account.PaymentMethod

class PaymentMethodAdapter(
    paymentMethods: List<PaymentMethod>,
    private val selectedPaymentMethod: PaymentMethod?,
    private val addCardButtonCallback: () -> Unit,
    private val itemSelectedListener: (PaymentMethod) -> Unit,
    private val addBoletoPaymentCallback: () -> Unit,
    private val editBoletoPaymentCallback: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both flags are read from the full input list, before filterUnfilledBoletos drops the
     * unfilled boletos. If the list holds both kinds of boleto, both flags are true.
     */
    private val hasUnfilledBoleto = paymentMethods.filterIsInstance<Boleto>().any { !it.isFilled() }
    private val hasFilledBoleto = paymentMethods.filterIsInstance<Boleto>().any { it.isFilled() }

    /**
     * The order of the insertButton calls fixes the order of the buttons. For example, [card,
     * unfilled boleto, filled boleto] gives [card, filled boleto, ADD_BOLETO, EDIT_BOLETO,
     * ADD_CARD].
     */
    private val items = paymentMethods
        .filterUnfilledBoletos()
        .toItems()
        .insertButton(PaymentAdapterField.ItemType.ADD_BOLETO_PAYMENT_BUTTON, hasUnfilledBoleto)
        .insertButton(PaymentAdapterField.ItemType.EDIT_BOLETO_PAYMENT_BUTTON, hasFilledBoleto)
        .insertButton(PaymentAdapterField.ItemType.ADD_CARD_BUTTON)

    /**
     * Returns a new list with the button appended, or the same list if condition is false. Because
     * condition defaults to true, the add-card button is always added.
     */
    private fun List<PaymentAdapterField>.insertButton(
        type: PaymentAdapterField.ItemType,
        condition: Boolean = true
    ) = if (condition) this + PaymentAdapterField(type) else this

    /**
     * An unfilled boleto never gets a row of its own. It only shows up through the add-boleto
     * button.
     */
    private fun List<PaymentMethod>.filterUnfilledBoletos() = filterNot { paymentMethod ->
        paymentMethod is Boleto && !paymentMethod.isFilled()
    }

    private fun List<PaymentMethod>.toItems() = map { paymentMethod ->
        PaymentAdapterField(PaymentAdapterField.ItemType.PAYMENT_METHOD, paymentMethod)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The ordinal is used as the view type. onCreateViewHolder indexes ItemType.values() with it,
     * so both sides stay consistent as long as both use the ordinal.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position].type) {
            PaymentAdapterField.ItemType.PAYMENT_METHOD -> {
                // The !! holds because PAYMENT_METHOD fields are only created in toItems, which
                // always sets data. Button fields carry null. Each cast relies on
                // onCreateViewHolder having built the matching holder class for this view type.
                bindPaymentMethod(holder as PaymentMethodViewHolder, items[position].data!!)
            }
            PaymentAdapterField.ItemType.ADD_CARD_BUTTON -> bindAddCardButton(holder as ButtonViewHolder)
            PaymentAdapterField.ItemType.ADD_BOLETO_PAYMENT_BUTTON -> bindAddBoletoPaymentButton(holder as ButtonViewHolder)
            PaymentAdapterField.ItemType.EDIT_BOLETO_PAYMENT_BUTTON -> bindEditBoletoPaymentButton(holder as ButtonViewHolder)
        }
    }

    /**
     * The listener is set again on every bind, so a recycled holder drops the previous button's
     * callback.
     */
    private fun bindAddCardButton(buttonViewHolder: ButtonViewHolder) {
        buttonViewHolder.itemView.setOnClickListener { addCardButtonCallback.invoke() }
        buttonViewHolder.setButtonText(R.string.profile_add_card)
    }

    private fun bindAddBoletoPaymentButton(buttonViewHolder: ButtonViewHolder) {
        buttonViewHolder.itemView.setOnClickListener { addBoletoPaymentCallback.invoke() }
        buttonViewHolder.setButtonText(R.string.profile_booklet_button_title)
    }

    private fun bindEditBoletoPaymentButton(buttonViewHolder: ButtonViewHolder) {
        buttonViewHolder.itemView.setOnClickListener { editBoletoPaymentCallback.invoke() }
        buttonViewHolder.setButtonText(R.string.profile_booklet_edit_button_title)
    }

    private fun bindPaymentMethod(
        paymentMethodViewHolder: PaymentMethodViewHolder,
        paymentMethod: PaymentMethod
    ) {
        // Selection is tested with ==, so it relies on PaymentMethod's equals. When
        // selectedPaymentMethod is null, no row is highlighted.
        paymentMethodViewHolder.bind(
            paymentMethod.paymentName, paymentMethod.paymentDescription,
            CreditCardDisplayFormatter.iconFor(paymentMethod),
            paymentMethod == selectedPaymentMethod
        )
        // The lambda captures the method bound this time. A recycled holder is rebound, so it
        // reports its current item.
        paymentMethodViewHolder.itemView.setOnClickListener {
            itemSelectedListener(paymentMethod)
        }
    }

    /**
     * The when covers every ItemType, so its result type is the common supertype,
     * RecyclerView.ViewHolder. All three button types share one layout and holder; they differ
     * only in text and callback, which are set at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (PaymentAdapterField.ItemType.values()[viewType]) {
        PaymentAdapterField.ItemType.PAYMENT_METHOD -> {
            val binding = LabelledIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PaymentMethodViewHolder(binding)
        }
        PaymentAdapterField.ItemType.ADD_CARD_BUTTON,
        PaymentAdapterField.ItemType.ADD_BOLETO_PAYMENT_BUTTON,
        PaymentAdapterField.ItemType.EDIT_BOLETO_PAYMENT_BUTTON -> {
            val binding = ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ButtonViewHolder(binding)
        }
    }

    /**
     * One list row: a type, plus the payment method for PAYMENT_METHOD rows. Buttons leave data
     * null.
     */
    data class PaymentAdapterField(
        val type: ItemType,
        val data: PaymentMethod? = null
    ) {

        enum class ItemType {
            PAYMENT_METHOD,
            ADD_CARD_BUTTON,
            ADD_BOLETO_PAYMENT_BUTTON,
            EDIT_BOLETO_PAYMENT_BUTTON
        }
    }

    class PaymentMethodViewHolder(private val binding: LabelledIconBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * An empty description hides the title line entirely instead of leaving a blank gap.
         */
        fun bind(name: String, description: String, icon: Int?, selected: Boolean) {
            with(binding) {
                valueText.text = name
                titleText.text = description
                titleText.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
                // With a null icon the background is cleared.
                if (icon != null) {
                    iconImage.setBackgroundResource(icon)
                } else {
                    iconImage.background = null
                }
                valueText.setTextColor(getNameColor(selected))
                titleText.setTextColor(getDescriptionColor(selected))
            }
        }

        /**
         * When selected, both texts use the same color. When not selected, the description and
         * name get different colors.
         */
        private fun getDescriptionColor(selected: Boolean): Int {
            return if (selected) {
                ContextCompat.getColor(itemView.context, R.color.neutral_main_300)
            } else {
                ContextCompat.getColor(itemView.context, R.color.neutral_main_750)
            }
        }

        private fun getNameColor(selected: Boolean): Int {
            return if (selected) {
                ContextCompat.getColor(itemView.context, R.color.neutral_main_300)
            } else {
                ContextCompat.getColor(itemView.context, R.color.neutral_main_black)
            }
        }
    }

    class ButtonViewHolder(private val binding: ButtonBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setButtonText(@StringRes text: Int) {
            binding.button.setText(text)
        }
    }
}
