/*
 * Shows parking fees as rows with a name, the currency symbol, a two-decimal price and a checkbox.
 * A checkbox is ticked when the fee is in the selected list. Taps are reported to the listener and
 * do not change that list, so the caller tracks the selection and passes it back through
 * setSelectedItems.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.R
import com.evdatec.data.dto.api.reservation.response.ParkingFeeItemResponse
import java.util.Currency

class ParkingFeeAdapter(
    private var items: ArrayList<ParkingFeeItemResponse>,
    private val currency: Currency,
    private val listener: OnFeeSelectionListener,
    private var selectedItems: ArrayList<ParkingFeeItemResponse>
) : RecyclerView.Adapter<ParkingFeeAdapter.ParkingFeeViewHolder>() {

    /**
     * By the time the click listener runs the checkbox has already toggled, so isChecked holds the
     * new state and chooses between selected and deselected.
     */
    private fun onBoxClicked(
        box: CheckBox,
        adapter: ParkingFeeAdapter,
        item: ParkingFeeItemResponse,
        it: View
    ) {
        if (box.isChecked) {
            adapter.listener.onFeeSelected(item)
        } else {
            adapter.listener.onFeeDeselected(item)
        }
    }

    fun bindItem(holder: ParkingFeeViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.tvFeeName).text = item.feeName
        holder.itemView.findViewById<TextView>(R.id.tvSymbol).text = currency.symbol
        // Formats with the default locale, so a value of 3.5 shows as 3.50, with the decimal
        // separator set by that locale.
        holder.itemView.findViewById<TextView>(R.id.tvFeePrice).text = "%.2f".format(item.value)
        holder.itemView.findViewById<CheckBox>(R.id.cbSelector).apply {
            // Matching uses the fee's equality, so a selected item must equal an entry in the list
            // for its box to show as ticked.
            isChecked = selectedItems.contains(item)
            setOnClickListener { onBoxClicked(this, this@ParkingFeeAdapter, item, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ParkingFeeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_parking_fee, parent, false)
        return ParkingFeeViewHolder(view)
    }

    /**
     * Only the list reference is replaced. Rows show the new items after the caller triggers a
     * rebind.
     */
    fun setItems(items: ArrayList<ParkingFeeItemResponse>) {
        this.items = items
    }

    fun setSelectedItems(selectedItems: ArrayList<ParkingFeeItemResponse>) {
        this.selectedItems = selectedItems
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ParkingFeeViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class ParkingFeeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnFeeSelectionListener {
        fun onFeeSelected(item: ParkingFeeItemResponse)
        fun onFeeDeselected(item: ParkingFeeItemResponse)
    }
}
