/*
 * Drives the app's start-up screens under Robolectric with the backend rule: the splash,
 * onboarding, the main screen's bottom bar and the selected tab. launchApp returns the activity
 * the app settles on. Robolectric does not start activities on its own, so each later screen is
 * read from nextStartedActivity and built from that intent.
 */
package com.evdatec.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.evdatec.R
import com.evdatec.ui.accountpage.first
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.activity.SingleActivity
import com.evdatec.ui.mainpage.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.launchApp
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val backend = BackendStandIn()

    /** A fresh install starts at the splash and lands on onboarding, whose pages page forward; skip opens main. */
    @Test
    fun freshInstallLandsOnOnboarding() {
        val activity = launchApp()
        assertEquals("com.evdatec.ui.onboarding.OnboardingActivity", activity.javaClass.name)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // The pager needs more than one page for next to have somewhere to move.
        assertTrue(pager.adapter!!.count > 1)

        activity.findViewById<View>(R.id.next_button).performClick()
        ShadowLooper.idleMainLooper()
        // Next moves the pager from page 0 to page 1. Idling the looper lets the page change
        // finish before currentItem is read.
        assertEquals(1, pager.currentItem)

        activity.findViewById<View>(R.id.skip_button).performClick()
        val main = shadowOf(activity).nextStartedActivity
        assertEquals("com.evdatec.ui.mainpage.MainActivity", main.component!!.className)

        // The main screen shows its home tab; each tab of the bottom bar swaps in its screen.
        val mainActivity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        // The child at index 0 of content_frame counts as the shown screen; its class name is
        // recorded before and after each tab tap.
        val content = mainActivity.findViewById<ViewGroup>(R.id.content_frame)
        val shown = mutableListOf(content.getChildAt(0).javaClass.simpleName)
        // Going to scan ticket and back to home checks that a tab swaps the screen in both
        // directions.
        for (tab in listOf(R.id.navigation_scan_ticket, R.id.navigation_home)) {
            mainActivity.findViewById<View>(tab).performClick()
            ShadowLooper.idleMainLooper()
            shown += content.getChildAt(0).javaClass.simpleName
        }
        assertEquals(listOf("HomeScreenView", "ScanTicketLayout", "HomeScreenView"), shown)
    }

    /** The splash shows its loader while the start-up requests run. */
    @Test
    fun splashShowsItsLoaderWhileLoading() {
        val app = RuntimeEnvironment.getApplication()
        // The package manager's launch intent starts SingleActivity the way the launcher would.
        val splash = Robolectric.buildActivity(SingleActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.progressLoader).visibility)
    }

    /** The bottom bar highlights the tab a signed-in user chose, not Home. */
    @Test
    fun signedInTabChoiceIsHighlighted() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        main.findViewById<View>(R.id.navigation_account).performClick()
        ShadowLooper.idleMainLooper()
        // A depth-first search of the window finds the BottomNavigationView, and its selected item
        // must be the account tab just tapped.
        assertEquals(R.id.navigation_account, main.window.decorView.first(BottomNavigationView::class.java)!!.selectedItemId)
    }
}
