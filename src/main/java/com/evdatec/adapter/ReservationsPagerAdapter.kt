/*
 * Supplies the three activity tabs (active, history and waiting list) to a ViewPager, matching
 * positions to each ParkingPage index. The active and history pages are ReservationsLayout views
 * recorded in the pages map, so onHistoryRefresh can reach the history page. The waiting list uses
 * WaitingListView2 and is not recorded. createTabView builds the tab headers and reuses
 * getPageTitle for their text.
 */
package com.evdatec.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.evdatec.R
import com.evdatec.ui.activities.page.reservations.ReservationsLayout
import com.evdatec.ui.activities.page.waitinglist.WaitingListView2
import app.parking.flow.ActivitiesAdapterListener
import app.parking.flow.ParkingPage

class ReservationsPagerAdapter(
    private val context: Context,
    private val pageInteractionListener: ActivitiesAdapterListener
) : PagerAdapter() {

    private val tabs = arrayOf(ParkingPage.ACTIVE, ParkingPage.HISTORY, ParkingPage.WAITING_LIST)

    /**
     * Holds the latest layout created for each tab. An entry is overwritten when its page is
     * created again.
     */
    private val pages: MutableMap<ParkingPage, ReservationsLayout> = HashMap()

    /**
     * Looks up the history page at call time, so it does nothing until that page has been
     * instantiated. Every ReservationsLayout receives this callback, so any of them can ask the
     * history page to refresh.
     */
    private val onHistoryRefresh: () -> Unit = {
        pages[ParkingPage.HISTORY]?.requestRefresh()
    }

    private fun createPage(context: Context, tab: ParkingPage): ViewGroup {
        return ReservationsLayout(context, tab, onHistoryRefresh, onMessageForUserListener = { messageRes ->
            pageInteractionListener.onMessageRes(messageRes)
        })
            .also { it.tag = tab }
            .also { pages[tab] = it }
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when {
            position == ParkingPage.ACTIVE.index -> context.resources.getString(ParkingPage.ACTIVE.labelResId)
            position == ParkingPage.HISTORY.index -> context.resources.getString(ParkingPage.HISTORY.labelResId)
            position == ParkingPage.WAITING_LIST.index -> context.resources.getString(ParkingPage.WAITING_LIST.labelResId)
            else -> throw RuntimeException("Invalid position, not implemented!")
        }
    }

    /**
     * Positions are matched against each ParkingPage index, not the tabs array. Any position with
     * no matching index throws.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = when {
            position == ParkingPage.ACTIVE.index -> createPage(context, ParkingPage.ACTIVE)
            position == ParkingPage.HISTORY.index -> createPage(context, ParkingPage.HISTORY)
            position == ParkingPage.WAITING_LIST.index -> WaitingListView2(context)
            else -> throw RuntimeException("Invalid position, not implemented!")
        }

        container.addView(page)

        return page
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as View
    }

    fun createTabView(position: Int): View {
        // Inflated without a parent, so the view is returned unattached, with its text set from
        // getPageTitle for the same position.
        return LayoutInflater.from(context).inflate(R.layout.item_tab_layout, null).also {
            it.findViewById<TextView>(R.id.text).text = getPageTitle(position)
        }
    }
}
