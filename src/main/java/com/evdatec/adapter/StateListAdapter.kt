/*
 * Fills a list view with states through BaseAdapter. getView reuses convertView when one is given
 * and keeps the looked-up views in a holder stored in the view's tag. Each bind sets the state
 * name and a click listener that passes that state to OnStateSelectedListener.
 */
package com.evdatec.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.evdatec.R
import com.evdatec.model.parcel.location.State

class StateListAdapter(private val states: List<State>,
                       private val listener: OnStateSelectedListener) : BaseAdapter() {

    override fun getItem(position: Int): State = states[position]

    override fun getItemId(position: Int): Long = 0L

    override fun getCount(): Int = states.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView: View
        val holder: StateHolder

        // A new row is inflated and its holder saved in the tag. A reused row reads the holder
        // back, which assumes every convertView was created here.
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent?.context)

            itemView = inflater.inflate(R.layout.item_language, parent, false)
            val rootView = itemView.findViewById<View>(R.id.login_item_root)
            val name = itemView.findViewById<TextView>(R.id.login_state_name)
            holder = StateHolder(rootView, name)
            itemView.tag = holder
        } else {
            itemView = convertView
            holder = itemView.tag as StateHolder
        }

        bindState(holder, getItem(position))
        return itemView
    }

    /**
     * The click listener is replaced on every bind, so a recycled row reports the state it
     * currently shows.
     */
    private fun bindState(holder: StateHolder, state: State) {
        holder.name.setText(state.stateName)
        holder.rootView.setOnClickListener { listener.onStateSelected(state) }
    }

    private class StateHolder(val rootView: View, val name: TextView)

    interface OnStateSelectedListener {

        fun onStateSelected(state: State)
    }
}
