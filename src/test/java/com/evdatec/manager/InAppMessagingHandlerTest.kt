/*
 * Shows in-app messaging campaigns with FirebaseInAppMessaging's showMessageForTest while
 * MainActivity is open. It then checks that the app renders them as its ActionDialog. The card and
 * the banner each carry one action with a link and a button label. Both tests end in a shared
 * check that tapping the button dismisses the dialog and starts an activity for the link. Each
 * step that posts work is followed by idling the main looper, so the dialog and the started
 * activities exist before they are read.
 */
package com.evdatec.manager

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdatec.R
import com.evdatec.ui.firebase.ActionDialog
import com.evdatec.ui.mainpage.MainActivity
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.ImageData
import com.google.firebase.inappmessaging.model.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class InAppMessagingHandlerTest {
    @get:Rule
    val backend = BackendStandIn()

    /** A card campaign shown while the main screen is open appears as the app's dialog; its button opens the link. */
    @Test
    fun cardMessageShowsDialogWhoseButtonOpensTheLink() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val action = Action("https://example.com/offer", Button(Text("See the offer")))
        // The card has a title, a body, an image and one action. The test expects the image view
        // to be visible and the action's label to appear in the first button panel.
        val card = CardMessage(Text("Spring offer"), Text("20% off this weekend"), null, ImageData("https://example.com/offer.png"), action, null)
        assertTrue(FirebaseInAppMessaging.getInstance().showMessageForTest(card))
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog() as ActionDialog
        assertTrue(dialog.isShowing)
        assertEquals("Spring offer", dialog.findViewById<TextView>(R.id.title_text).text)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.image_view).visibility)
        // The first button panel holds the label in its first child, which is also the view
        // clicked later.
        val button = dialog.findViewById<ViewGroup>(R.id.first_button).getChildAt(0) as TextView
        assertEquals("See the offer", button.text)

        assertButtonClosesAndOpensTheOffer(main, dialog, button)
    }

    /** A banner campaign shows its call-to-action button, which opens the link like a card's. */
    @Test
    fun bannerMessageShowsItsButtonWhichOpensTheLink() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The banner is built from just a title, a body and an action. The test checks that the
        // action still gets a visible button panel.
        val banner = BannerMessage(Text("Spring offer"), Text("20% off"), null, Action("https://example.com/offer", Button(Text("See the offer"))))
        assertTrue(FirebaseInAppMessaging.getInstance().showMessageForTest(banner))
        ShadowLooper.idleMainLooper()

        val dialog = ShadowDialog.getLatestDialog() as ActionDialog
        val panel = dialog.findViewById<ViewGroup>(R.id.first_button)
        assertEquals(View.VISIBLE, panel.visibility)
        val button = panel.getChildAt(0) as TextView
        assertEquals("See the offer", button.text)

        assertButtonClosesAndOpensTheOffer(main, dialog, button)
    }

    private fun assertButtonClosesAndOpensTheOffer(main: MainActivity, dialog: ActionDialog, button: TextView) {
        button.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        // nextStartedActivity returns null once the recorded intents run out, which ends the
        // sequence. Collecting them all lets the check pass whatever position the link's intent
        // has.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.map { it.data }.toList()
        // The list is passed as the failure message, so a failing run shows which URIs were
        // opened.
        assertTrue(opened.toString(), Uri.parse("https://example.com/offer") in opened)
    }
}
