/*
 * Shows one text row, holding the location name, for each AccountCouponLocation in the list given
 * at construction. The adapter has no method for replacing that list, so the rows are fixed for
 * its lifetime.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.SingleTextBinding2

import com.evdatec.model.account.AccountCouponLocation

class LocationsAdapter(private val locations: List<AccountCouponLocation>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding = SingleTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates LocationViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LocationViewHolder).bind(locations[position])
    }

    inner class LocationViewHolder(private val binding: SingleTextBinding2): RecyclerView.ViewHolder(binding.root) {
        fun bind(location: AccountCouponLocation) {
            binding.locationName.text = location.locationName
        }
    }
}
