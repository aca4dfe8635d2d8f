/*
 * Tests ThankYouActivity in two ways: the pass button opens the pass link in WebViewActivity, and
 * the rating prompt appears only on the third confirmation. The second test swaps a new
 * RatingPromptManager into its lazy holder by reflection, so the purchase count starts from this
 * app's storage.
 */
package com.evdatec.ui.confirmation

import android.view.View
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.RatingPromptManager
import com.evdatec.model.parcel.payment.ParkingPassParcel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testing.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class ThankYouTest {
    @get:Rule
    val backend = BackendStandIn()

    /** The confirmation shows the pass button, which opens the pass link. */
    @Test
    fun confirmationOpensThePass() {
        val pass = ParkingPassParcel(parkingPassLink = "https://pass.example.com/p/1")
        val intent = ThankYouActivity.createIntent(RuntimeEnvironment.getApplication(), pass, false)
        val activity = Robolectric.buildActivity(ThankYouActivity::class.java, intent).setup().get()
        // Idling the main looper lets posted work run before the button's visibility is read.
        ShadowLooper.idleMainLooper()

        val openPass = activity.findViewById<View>(R.id.body_text) // tvThankYouOpenPass
        assertEquals(View.VISIBLE, openPass.visibility)
        openPass.performClick()
        ShadowLooper.idleMainLooper()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals("com.evdatec.ui.activities.page.activitieswebview.WebViewActivity", web.component!!.className)
        // Every extra of the web intent is read and exactly one is expected, equal to the link;
        // the extra's key is not checked.
        assertEquals(pass.parkingPassLink, web.extras!!.keySet().map { web.extras!!.get(it) }.single())
    }

    /** The "do you like the app" prompt comes with the third purchase's confirmation, not before. */
    @Test
    fun ratingPromptAfterThirdPurchase() {
        // The rating manager is one per process, made over the first app's storage: this app gets its own.
        val lazy = app.ui.mapping.ResettableLazy::class.java.getDeclaredField("value").apply { isAccessible = true }
        // Writes the private value field of the ResettableLazy behind RatingPromptManager. The
        // instance comes from the private constructor and uses this app's preferenceStorage.
        lazy.set(RatingPromptManager, RatingPromptManager::class.java.getDeclaredConstructor(PreferenceStorage::class.java)
            .apply { isAccessible = true }.newInstance(Indigo.getAppComponent().preferenceStorage()))
        // Each round builds a new confirmation and advances the main looper two seconds, so work
        // delayed up to then runs. It then records whether the latest dialog is an AskUserDialog.
        val shown = (1..3).map {
            val intent = ThankYouActivity.createIntent(RuntimeEnvironment.getApplication(), ParkingPassParcel(), false)
            Robolectric.buildActivity(ThankYouActivity::class.java, intent).setup()
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
            ShadowDialog.getLatestDialog() is com.evdatec.ui.dialog.AskUserDialog
        }
        // The first two confirmations must not show the prompt and the third must.
        assertEquals(listOf(false, false, true), shown)
    }
}
