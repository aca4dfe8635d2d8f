/*
 * Lists events and lets the user pick one, highlighting the chosen row. The selection is kept as
 * the chosen event's id rather than a position, so setEvents keeps the highlight on any new event
 * with the same id. A row click stores the id, rebinds all rows so only the match is highlighted,
 * then tells the EventSelectionListener.
 */
package com.evdatec.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdatec.R
import com.evdatec.core.extensions.currency
import com.evdatec.core.extensions.toLongDateString
import com.evdatec.domain.model.event.Event
import app.util.CurrencyUtils

class EventAdapter2(private val context: Context,
                    val listener: EventSelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val events = ArrayList<Event>()
    /**
     * Id of the highlighted event, compared against each event's id in bindEvent and
     * getSelectedEvent.
     */
    private var selectedEventId: String = ""

    fun clearSelection() {
        selectedEventId = ""
        notifyDataSetChanged()
    }

    /**
     * Returns null when no event in the list has the stored id, for example after setEvents drops
     * that event.
     */
    fun getSelectedEvent(): Event? {
        return events.find { it.id == selectedEventId }
    }

    fun bindEvent(holder: EventViewHolder, position: Int) {
        val event = events[position]
        with(holder.itemView) {
            findViewById<TextView>(R.id.txtLocation).text = event.eventName
            // Only the start date is shown, in long form, formatted with the adapter's context.
            findViewById<TextView>(R.id.txtValidityPeriod).text = event.fromDate.toLongDateString(this@EventAdapter2.context)
            findViewById<TextView>(R.id.txtAmount).text = CurrencyUtils.formatAmount(event.amount, event.currency)
            findViewById<TextView>(R.id.txtVehicleName).text = event.rateName
            findViewById<View>(R.id.vwLocation).apply {
                // The background is set in both branches because rows are recycled and would
                // otherwise keep a previous row's highlight.
                if (selectedEventId == event.id) {
                    setSelectedBackground(this)
                } else {
                    setNormalBackground(this)
                }
            }
        }
    }

    private fun setNormalBackground(view: View?) {
        applyBackground(view, R.color.subscription_event_item)
    }

    private fun setSelectedBackground(view: View?) {
        applyBackground(view, R.color.subscription_event_item_selected)
    }

    /**
     * Resolves the color resource through the adapter's context before applying it. A null view is
     * skipped.
     */
    private fun applyBackground(view: View?, color: Int) {
        view?.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    fun setEvents(eventList: List<Event>) {
        events.clear()
        events.addAll(eventList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return EventViewHolder(LayoutInflater.from(context).inflate(R.layout.row_event2, parent, false))
    }

    override fun getItemCount(): Int = events.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindEvent(holder as EventViewHolder, position)
    }

    interface EventSelectionListener {
        fun onEventSelected(event: Event)
    }

    inner class EventViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // NO_POSITION is returned while the holder is being removed or is not yet laid out,
            // and such clicks are ignored.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val adapterEvent = events[position]
            selectedEventId = adapterEvent.id
            // A full refresh clears the old row's highlight and marks the new one before the
            // listener runs.
            notifyDataSetChanged()
            listener.onEventSelected(adapterEvent)
        }
    }
}
