package com.evdatec.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.evdatec.R
import com.evdatec.data.dto.api.reservation.response.ParkingFeeItemResponse

import java.util.Currency

class SelectedServicesAdapter(
    private var items: MutableList<ParkingFeeItemResponse>,
    private val currency: Currency,
    private val listener: SelectedServicesChangeListener,
) : RecyclerView.Adapter<SelectedServicesAdapter.FeeViewHolder>() {

    /**
     * Interface for communicate with parent
     */
    interface SelectedServicesChangeListener {
        fun onFeeRemoved(fee: ParkingFeeItemResponse) = onItemSelected(fee)

        // The name the additional-services view implements.
        fun onItemSelected(item: ParkingFeeItemResponse)
    }

    /**
     * Default view holder
     *
     * @param itemView View
     *
     * @return Unit
     */
    class FeeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Clear all items
     *
     * @return Unit
     */
    fun clearItems() = clear()

    fun clear() {
        /**
         * Sends no notify. The caller must refresh the list for the change to show.
         */
        items.clear()
    }

    /**
     * Bind item data to default view holder
     *
     * @param holder Default view holder
     * @param position Item position
     *
     * @return Unit
     */
    private fun bindFee(holder: FeeViewHolder, position: Int) {
        val item = items[position]
        // Example: feeName "Valet", symbol "$" and value 12.5 give "Valet  $ 12.50". No locale is
        // passed, so the default locale picks the decimal separator.
        val name = String.format(
            "%s  %s %.2f",
            item.feeName,
            currency.symbol,
            item.value
        )
        // The bold span starts right after the name, so the spaces, symbol and amount are bold. A
        // null feeName gives start 0, which makes the whole text bold.
        val feeNameStart = item.feeName?.length ?: 0
        val text = styleFeeName(name, feeNameStart)
        val chip = holder.itemView.findViewById<Chip>(R.id.chip)
        chip.text = text
        // Captures the item bound at this moment, so removal reports that fee.
        chip.setOnCloseIconClickListener {
            listener.onFeeRemoved(item)
        }
    }

    /**
     * Create default view holder
     *
     * @param parent ViewGroup
     * @param i View type
     *
     * @return FeeViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): FeeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fee, parent, false)
        return FeeViewHolder(view)
    }

    /**
     * Update Items to current
     *
     * @param selectedItems MutableList<ParkingFeeItemResponse>
     *
     */
    fun updateItems(selectedItems: MutableList<ParkingFeeItemResponse>) {
        // Replaces the list reference without notifying.
        items = selectedItems
    }

    /**
     * Apply bold font to the text that follows the fee name
     *
     * @param feeName Full text of the item
     * @param feeNameStart Index where the bold part starts
     *
     * @return SpannableString
     */
    private fun styleFeeName(feeName: String, feeNameStart: Int): SpannableString {
        val name = SpannableString(feeName)
        name.setSpan(
            StyleSpan(Typeface.BOLD),
            feeNameStart,
            feeName.length,
            0
        )
        return name
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FeeViewHolder, position: Int) {
        bindFee(holder, position)
    }
}
