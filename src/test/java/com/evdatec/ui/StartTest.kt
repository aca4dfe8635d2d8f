package com.evdatec.ui

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.evdatec.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.launchApp
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val backend = BackendStandIn()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** J1: a fresh install starts at the splash and lands on onboarding, whose pages page forward. */
    @Test
    fun freshInstallLandsOnOnboarding() {
        val activity = launchApp()
        assertEquals("com.evdatec.ui.onboarding.OnboardingActivity", activity.javaClass.name)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        assertTrue(pager.adapter!!.count > 1)

        activity.findViewById<View>(R.id.next_button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)

        activity.findViewById<View>(R.id.skip_button).performClick()
        assertEquals("com.evdatec.ui.mainpage.MainActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
