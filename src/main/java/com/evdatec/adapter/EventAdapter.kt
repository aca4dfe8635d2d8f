/*
 * A list adapter for events, built from two stacked sections: a status section first, then an
 * EventListAdapter section over the shared events list. The status section gives one loading row
 * while loading is true. Whenever events is not empty, it also supplies the header title, choosing
 * the nearby title or the search-result title from showingEvents. Positions are resolved by the
 * same findItem walk as CarParkAdapter, with -1 meaning a header. The public methods change
 * events, the two flags or the event section's placeholder, then notify the list.
 */
package com.evdatec.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import com.evdatec.R
import com.evdatec.domain.model.event.Event
import ui.event.AdapterSection
import ui.event.SectionHeaderView
import ui.event.EventListAdapter

class EventAdapter(
  private val context: Context,
  private val listener: EventListener
) : BaseAdapter(), AdapterView.OnItemClickListener {

  private val sections = mutableListOf<AdapterSection>()
  /**
   * This list is handed to EventListAdapter in addEventSection and is only cleared and refilled in
   * place, so the section always reads the current contents.
   */
  private val events = arrayListOf<Event>()
  private var eventSection: EventListAdapter? = null
  private var loading = false
  private var showingEvents = false

  init {
    addStatusSection()
    addEventSection()
  }

  private fun addStatusSection() {
    sections.add(object : AdapterSection {
      override fun getItemViewType(position: Int): Int {
        return 2
      }

      // The title depends on events, not on loading, so a header can appear with zero loading rows
      // under it.
      override fun getTitle(): String? {
        return if (!events.isNullOrEmpty()) {
          context.getString(if (showingEvents) R.string.events_near_title else R.string.search_result_title)
        } else null
      }

      override fun getCount(): Int {
        return if (loading) 1 else 0
      }

      override fun getView(
        position: Int,
        view: View?,
        parent: ViewGroup
      ): View {
        // A new view is inflated on every call; the recycled view is ignored.
        return LayoutInflater.from(context)
          .inflate(R.layout.view_list_loading, parent, false)
      }
    })
  }

  private fun addEventSection() {
    eventSection = EventListAdapter(context, listener, events)
    sections.add(eventSection as EventListAdapter)
  }

  fun clearEvents() {
    events.clear()
    notifyDataSetChanged()
  }

  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun getItem(position: Int): Any {
    return Any()
  }

  override fun getCount(): Int {
    return sections.sumOf { it.getTotalCount() }
  }

  override fun getView(
    position: Int,
    view: View?,
    parent: ViewGroup
  ): View? {
    val item = findItem(position)
    return if (item.position == -1) {
      bindHeader(view, item)
    } else {
      item.section?.getView(item.position, view, parent)
    }
  }

  private fun bindHeader(view: View?, item: ItemPosition): SectionHeaderView {
    val headerView = createHeaderView(view)
    item.section?.getTitle()?.let { t ->
      headerView.setTitle(t)
    }
    return headerView
  }

  private fun createHeaderView(view: View?): SectionHeaderView {
    return if (view is SectionHeaderView) {
      view
    } else {
      SectionHeaderView(context)
    }
  }

  // A position of -1 inside a section stands for that section's header row.
  private fun findItem(position: Int): ItemPosition {
    // Example: the status section is titled with 1 loading row, so its total is 2 if the header is
    // counted. Position 2 skips it (target 0) and lands on position 0 of the event section, or on
    // its header if that section has a title.
    val ret = ItemPosition()
    var target = position
    for (s in sections) {
      if (covers(s, target)) {
        var pos = target
        if (hasTitle(s)) {
          pos--
        }
        ret.section = s
        ret.position = pos
        break
      }
      target -= s.getTotalCount()
    }
    return ret
  }

  private fun hasTitle(section: AdapterSection): Boolean {
    return !section.getTitle().isNullOrEmpty()
  }

  private fun covers(
    section: AdapterSection,
    position: Int
  ): Boolean {
    return section.getTotalCount() > position
  }

  override fun onItemClick(
    parent: AdapterView<*>?,
    view: View?,
    position: Int,
    id: Long
  ) {
    val item = findItem(position)
    // Header rows are skipped, so clicks reach only data rows.
    if (item.position != -1) {
      item.section?.onItemClick(item.position)
    }
  }

  fun resetEvents() {
    // The placeholder is hidden before the list is emptied, so the empty list shows no
    // placeholder.
    eventSection?.hidePlaceholder()
    clearEvents()
  }

  fun hideLoading() {
    loading = false
    notifyDataSetChanged()
  }

  fun showEvents(events: List<Event>) {
    // showingEvents is set before replaceEvents notifies the list, so the rebuilt header already
    // uses the nearby-events title.
    showingEvents = true
    replaceEvents(events)
  }

  private fun replaceEvents(events: List<Event>) {
    this.events.clear()
    this.events.addAll(events)
    notifyDataSetChanged()
  }

  fun showSearchResults(searchResults: List<Event>) {
    // This switches the header to the search-result title for the same rows.
    showingEvents = false
    replaceEvents(searchResults)
  }

  fun resetSearchResults() {
    // resetSearchResults shows the nearby placeholder and resetEventSection shows the search
    // placeholder; both then clear events.
    eventSection?.showNearbyPlaceholder()
    clearEvents()
  }

  fun resetEventSection() {
    eventSection?.showSearchPlaceholder()
    clearEvents()
  }

  fun showLoading() {
    loading = true
    notifyDataSetChanged()
  }

  interface EventListener {
    fun onEventSelected(event: Event)
  }

  inner class ItemPosition {
    var section: AdapterSection? = null
    var position = 0
  }
}
