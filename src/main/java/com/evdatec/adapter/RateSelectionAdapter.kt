/*
 * Shows a single-choice list of rates with radio buttons and exposes the chosen one as
 * selectedItem. selectedPosition starts at 0 and goes back to 0 whenever setItems replaces the
 * list. A tap on a row moves the selection and redraws only the old and new rows. Each row shows
 * the rate name, the formatted amount, the short description and the validity end date.
 */
package com.evdatec.adapter

import org.threeten.bp.format.DateTimeFormatter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.R
import com.evdatec.domain.model.reservation.DisplayRateDomainModel
import app.binding.RadioItemBinding
import app.ui.holders.Checkable2
import app.util.CurrencyUtils
import app.util.DateUtils
import app.util.LocaleUtils

class RateSelectionAdapter : RecyclerView.Adapter<RateSelectionAdapter.RateViewHolder>() {
    private var selectedPosition = 0
    private var items: List<DisplayRateDomainModel> = emptyList()

    /**
     * Reads items at selectedPosition, so it throws while the list is empty.
     */
    val selectedItem: DisplayRateDomainModel
        get() = items[selectedPosition]

    private fun bindItem(holder: RateViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            val oldPosition = selectedPosition
            // Reads the holder's position at click time, not the position captured at bind, which
            // may be stale after the list shifts.
            selectedPosition = holder.bindingAdapterPosition
            // Both rows are rebound: the old one to clear its radio button and the new one to
            // check it.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
        }
        holder.bind(items[position], selectedPosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RateViewHolder {
        return RateViewHolder(RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RateViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun setItems(items: List<DisplayRateDomainModel>) {
        this.items = items
        selectedPosition = 0
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class RateViewHolder(private val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root),
        Checkable2 {
        fun bind(item: DisplayRateDomainModel, checked: Boolean) {
            binding.apply {
                subtitleText.text = item.rateName
                titleText.text = CurrencyUtils.formatCurrency(item.amount, item.currency)
                priceText.text = item.shortDescription
                statusText.text = root.context
                        .getString(R.string.valid_till, formatDate(binding.root.context, item.toDateISO.toString()))
                // Forwards radio taps to the row's own click listener, so both tap targets change
                // the selection the same way.
                radioButton.setOnClickListener { binding.root.callOnClick() }
            }
            setChecked(checked)
        }

        override fun setChecked(checked: Boolean) {
            binding.radioButton.isChecked = checked
        }

        override fun isChecked(): Boolean = binding.radioButton.isChecked

        /**
         * Turns the ISO text back into a date-time with DateUtils. It then formats that value with
         * the pattern from DateUtils.getTimePattern and the locale from LocaleUtils.
         */
        private fun formatDate(context: Context, date: String) : String {
            val locale = LocaleUtils.getLocale(context)
            val formatter = DateTimeFormatter.ofPattern(DateUtils.getTimePattern(context), locale)

            val dateTime = DateUtils.parseIsoDateTime(date)

            return formatter.format(dateTime)
        }
    }

}
