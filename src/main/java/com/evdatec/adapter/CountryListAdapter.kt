/*
 * Shows the supported countries as a tappable list for an AdapterView. The list is built and
 * sorted once, at construction. Each row displays a name and a flag, and a tap passes that row's
 * Country to the listener set through setOnCountrySelectedListener. Rows are recycled through a
 * holder kept in the view's tag.
 */
package com.evdatec.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.location.Country

import country.CountryHelper

class CountryListAdapter(context: Context) : BaseAdapter() {

    private val countries: MutableList<Country>
    private var countryListener: ((Country) -> Unit)? = null

    init {
        countries = loadCountries(context)
    }

    fun setOnCountrySelectedListener(l: (Country) -> Unit) {
        // Only one listener is kept, and clicks read it when they happen, so it may be set after
        // rows are bound.
        countryListener = l
    }

    override fun getCount(): Int {
        return countries.size
    }

    override fun getItem(position: Int): Country {
        return countries[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        val item = getItem(position)
        val view: View
        val holder: CountryHolder
        if (convertView == null) {
            holder = CountryHolder()

            view = View.inflate(parent?.context, R.layout.item_country, null)

            holder.nameView = view.findViewById(R.id.idTxtCountryName)
            holder.flagView = view.findViewById(R.id.idImgFlag)
            holder.rootView = view.findViewById(R.id.idConstRoot)

            view.tag = holder
        } else {
            view = convertView
            // A recycled row reuses the holder stored when it was inflated, so its child views are
            // not searched again.
            holder = view.tag as CountryHolder
        }

        bindHolder(holder, item)

        return view
    }

    private fun loadCountries(context: Context): MutableList<Country> {
        val countries: Array<String>? = Indigo.appComponent.configProvider.appConfig.supportedCountryCodes()

        val result: MutableList<Country> = mutableListOf()

        // A null array from the config makes the !! throw here. Codes that fromCountryCode cannot
        // map are dropped, so three codes with one unknown give two rows.
        for (code in countries!!) {
            val country = Country.fromCountryCode(code)
            country?.let { result.add(it) }
        }

        result.sortWith(CountryHelper.countryComparator(context))

        return result
    }

    private fun bindHolder(holder: CountryHolder?, country: Country) {
        holder?.let {
            it.nameView!!.text = CountryHelper.countryName(country)
            it.flagView!!.setImageResource(CountryHelper.flagResource(country))
            // The listener is set again on each bind, so a recycled row reports the country it now
            // shows.
            it.rootView!!.setOnClickListener { v -> onCountryClicked(country, v) }
        }
    }

    private fun onCountryClicked(country: Country, view: View?) {
        notifyCountrySelected(country)
    }

    private fun notifyCountrySelected(country: Country) {
        countryListener?.invoke(country)
    }

    private class CountryHolder {
        var nameView: TextView? = null
        var flagView: ImageView? = null
        var rootView: View? = null
    }
}
