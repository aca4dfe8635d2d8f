/*
 * Shows events as list rows, or one placeholder row whose text depends on whether the results came
 * from a search or a nearby lookup. Callers switch modes with showSearchPlaceholder,
 * showNearbyPlaceholder and hidePlaceholder. getCount, getView and onItemClick all read the same
 * flag, so while it is set the section has exactly one row. Event rows fill a reused or new
 * EventItemView with the name, a long date, the location, a formatted amount and the rate. A tap
 * on an event row passes that event to the listener.
 */
package ui.event

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.CurrencyUtils
import com.evdatec.R
import com.evdatec.adapter.EventAdapter.EventListener
import com.evdatec.core.extensions.toLongDateString
import com.evdatec.domain.model.event.Event
import ui.section.AdapterSection

class EventListAdapter(
    private val context: Context,
    private val listener: EventListener,
    private var searchResults: List<Event>,
) : AdapterSection() {

    /**
     * Picks which of the two placeholder texts the placeholder row shows.
     */
    enum class ResultType {
        TYPE_SEARCH_RESULT,
        TYPE_NEARBY_RESULT,
    }

    private var isPlaceholderVisible = false
    private var resultType = ResultType.TYPE_SEARCH_RESULT
    /**
     * These are the placeholder texts for search and nearby results, chosen by resultType in
     * createPlaceholderView.
     */
    private var searchTextResId = R.string.event_list_search_text
    private var nearbyTextResId = R.string.event_list_nearby_text

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        return if (isPlaceholderVisible) createPlaceholderView(parent)
        else bindEventView(position, convertView)
    }

    private fun createPlaceholderView(parent: ViewGroup): View? {
        val inflater = LayoutInflater.from(context)
        val view  =inflater.inflate(
            R.layout.no_search_result_header, parent,
            false
        ) as TextView

        if (resultType == ResultType.TYPE_SEARCH_RESULT){
            view.setText(searchTextResId)
        } else {
            view.setText(nearbyTextResId)
        }

        return view
    }

    private fun bindEventView(position: Int, convertView: View?): View? {
        // Position indexes searchResults directly, so this path needs the placeholder off and a
        // position within the list.
        val event = searchResults[position]
        val theConvertView = reuseEventView(convertView)

        theConvertView.apply {
            this.setEventName(event.eventName)
            this.setDate(event.fromDate.toLongDateString(context))
            this.setLocationName(event.locationName)
            // The currency code is parsed first, and the amount is then formatted with that
            // currency.
            this.setAmount(CurrencyUtils.formatAmount(event.amount, CurrencyUtils.parseCurrency(event.currencyCode)))
            this.setRateName(event.rateName)
        }

        return theConvertView
    }

    private fun reuseEventView(convertView: View?): EventItemView {
        return if (convertView is EventItemView) convertView
        else EventItemView(context)
    }

    /**
     * Only the visibility flag changes here. resultType keeps its last value until a show method
     * sets it again.
     */
    fun hidePlaceholder() {
        isPlaceholderVisible = false
    }

    /**
     * Both show methods set the flag and the result type together, so the placeholder text always
     * matches the mode last asked for.
     */
    fun showNearbyPlaceholder() {
        isPlaceholderVisible = true
        resultType = ResultType.TYPE_NEARBY_RESULT
    }

    fun showSearchPlaceholder() {
        isPlaceholderVisible = true
        resultType = ResultType.TYPE_SEARCH_RESULT
    }

    override fun getItemViewType(contentPosition: Int): Int {
        return 4
    }

    override fun getCount(): Int {
        // While the placeholder is visible the count is 1, even when searchResults is empty, so
        // the placeholder gets its row.
        return if (isPlaceholderVisible) 1 else searchResults.size
    }

    override fun onItemClick(position: Int) {
        // With an empty list or a visible placeholder the only tappable row is the placeholder,
        // which has no event.
        if (searchResults.isEmpty() || isPlaceholderVisible) return
        listener.onEventSelected(searchResults[position])
    }
}
