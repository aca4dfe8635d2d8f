/*
 * Supplies the active, history and waiting list subscription tabs to a ViewPager. instantiateItem
 * maps a position to its ParkingPage index, builds the page through createPage and adds it to the
 * container, and destroyItem removes it. The waiting list gets a WaitListPageView and the other
 * two tabs get a SubscriptionsPageView. Each page receives the shared interaction listener and is
 * tagged with its ParkingPage.
 */
package com.evdatec.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.evdatec.R
import com.evdatec.ui.activities.page.subscriptions.SubscriptionsPageView
import com.evdatec.ui.activities.page.subscriptions.WaitListPageView
import app.parking.flow.ActivitiesAdapterListener
import app.parking.flow.ParkingPage

class SubscriptionsPagerAdapter(
    private val context: Context,
    private val pageInteractionListener: ActivitiesAdapterListener,
) : PagerAdapter() {

    private val tabs = arrayOf(ParkingPage.ACTIVE, ParkingPage.HISTORY, ParkingPage.WAITING_LIST)

    private fun createPage(context: Context, tab: ParkingPage): ViewGroup {
        return when (tab) {
            ParkingPage.WAITING_LIST -> WaitListPageView(context, tab, pageInteractionListener)
            else -> SubscriptionsPageView(context, tab, pageInteractionListener)
        }.also { it.tag = tab }
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Titles come from ParkingPage.getTitle, and createTabView relies on this method for its
        // label.
        return ParkingPage.getTitle(position, context)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A position matching none of the three indices throws. getCount keeps the pager within
        // the size of the tabs array.
        val page = when {
            position == ParkingPage.ACTIVE.index -> createPage(context, ParkingPage.ACTIVE)
            position == ParkingPage.HISTORY.index -> createPage(context, ParkingPage.HISTORY)
            position == ParkingPage.WAITING_LIST.index -> createPage(context, ParkingPage.WAITING_LIST)
            else -> throw RuntimeException("Invalid position, not implemented!")
        }

        container.addView(page)

        return page
    }

    /**
     * Identity comparison works because instantiateItem returns the page view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as View
    }

    fun createTabView(position: Int): View {
        // Inflated without a parent and returned unattached, labelled with the title for the same
        // position.
        return LayoutInflater.from(context).inflate(R.layout.item_tab_layout, null).also {
            it.findViewById<TextView>(R.id.text).text = getPageTitle(position)
        }
    }
}
