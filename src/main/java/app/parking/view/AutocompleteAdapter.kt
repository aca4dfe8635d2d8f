/*
 * Shows place autocomplete predictions as rows in a list section and passes taps on to a car park
 * listener. getView takes the prediction at a position, reuses a recycled SearchItemView if one is
 * passed back, and fills it with the prediction's primary and secondary text. A tap on a row
 * reports the prediction as the chosen place, and a tap on the pin icon reports a search tap.
 */
package app.parking.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.evdatec.adapter.CarParkAdapter.CarParkListener
import ui.section.AdapterSection

/**
 * Autocomplete result adapter
 */
class AutocompleteAdapter(
    private val context: Context,
    private val searchResults: ArrayList<AutocompletePrediction>,
    private val listener: CarParkListener?,
) : AdapterSection() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val entry = searchResults[position]
        val searchItemView = reuseSearchItemView(convertView)

        searchItemView.apply {
            // Passing null as the style returns the text without highlight spans, and toString
            // then turns it into a plain String.
            setTitle(entry.getPrimaryText(null).toString())
            setSubtitle(entry.getSecondaryText(null).toString())
            setPinIconClickListener {
                listener?.onSearchTapped()
            }
        }

        return searchItemView
    }

    private fun reuseSearchItemView(convertView: View?): SearchItemView {
        // A recycled row is reused only if it is already a SearchItemView; any other view type is
        // dropped and a new row is built.
        return if (convertView is SearchItemView) convertView
        else SearchItemView(context)
    }

    override fun getItemViewType(contentPosition: Int): Int {
        return 3
    }

    override fun getCount(): Int {
        return searchResults.size
    }

    override fun onItemClick(position: Int) {
        if (isItemEnabled(position)) {
            listener?.onPlaceSelected(searchResults[position])
        }

    }

}
