/*
 * Displays one subscription car park as a three-line row: its name, its address, a pin icon that
 * depends on whether the park is billable, and a payment prompt with the price. create inflates
 * the row and wires the pin and row clicks to report the holder's adapter position.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.R
import com.evdatec.core.extensions.setVisible
import com.evdatec.model.subscription.SubscriptionCarPark
import com.evdatec.ui.subscriptionmap.ParkingIconProvider
import app.binding.ThreeLineItemBinding

class SubscriptionParkViewHolder(
    private val binding: ThreeLineItemBinding,
    private val mapPinIcon: ParkingIconProvider,
    private val pinClickListener: ((Int) -> Unit)? = null,
    private val itemClickListener: ((Int) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindPark(park: SubscriptionCarPark?) {
        // A null park leaves the row's previous content in place.
        park?.let {
            binding.detailText.text = it.name
            binding.subtitleText.text = it.address

            val iconRes = when {
                park.isBillable -> mapPinIcon.getBillableIconRes()
                else -> mapPinIcon.getUnavailableIconRes()
            }
            binding.avatarImage.setImageResource(iconRes)

            val createPaymentText = binding.titleText
            // The price is formatted to two decimals in the default locale, so 4.5 becomes 4.50.
            createPaymentText.text = itemView.context.getString(R.string.suscription_create_payment_nb,
                String.format("%.2f", it.price))
            // The prompt is shown only for billable parks with a positive price.
            createPaymentText.setVisible(it.isBillable && it.price > 0)
        }
    }

    companion object SubscriptionParkViewHolderFactory {
        fun create(
            parent: ViewGroup,
            mapPinIcon: ParkingIconProvider,
            pinClickListener: ((Int) -> Unit)?,
            itemClickListener: ((Int) -> Unit)?
        ): SubscriptionParkViewHolder {
            val binding = ThreeLineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val holder = SubscriptionParkViewHolder(binding, mapPinIcon)
            // Both listeners read the position at click time, and a click does nothing when its
            // listener is null.
            holder.binding.iconImage.setOnClickListener { pinClickListener?.let { it(holder.bindingAdapterPosition) } }
            holder.itemView.setOnClickListener { itemClickListener?.let { it(holder.bindingAdapterPosition) } }
            return holder
        }
    }
}
