/*
 * Runs MainActivity with the fr-rCA qualifiers, the country property set to CANADA and the NPS
 * flag on, then checks the rating survey. It checks the French title and that submitting without a
 * rating sends nothing. It then checks that a rating of 8 with a comment is posted and that the
 * survey gives way to a thank-you note. The property is set when the rule is built and cleared
 * after each test.
 */
package com.evdatec.ui.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.featureflags.runtime.RuntimeFeatureFlagProvider
import com.evdatec.Indigo
import com.evdatec.R
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.ui.accountpage.signIn
import com.evdatec.ui.mainpage.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import testing.Await
import testing.BackendStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "fr-rCA")
class RatingDialogFragmentTest {
    @get:Rule
    val backend = BackendStandIn().also { System.setProperty("indigo.country", "CANADA") }

    @After
    fun tearDown() {
        // Clearing the property keeps the country from carrying into later tests in the same
        // process.
        System.clearProperty("indigo.country")
    }

    /** In Canada, with the NPS flag on, home asks a signed-in user (phone in French) for a rating and sends it. */
    @Test
    fun surveyOnHomeSendsRatingWithComment() {
        signIn()
        // The flag is written to the app's preference storage before MainActivity is built, so it
        // is already on when home opens.
        RuntimeFeatureFlagProvider(Indigo.getAppComponent().preferenceStorage()).setFeatureEnabled(FeatureFlag.NET_PROMOTER_SCORE, true)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Three seconds of main-looper time let delayed posts run; the fragment is then awaited by
        // its tag until it has a view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        var survey: RatingDialogFragment? = null
        Await.until { survey = main.supportFragmentManager.findFragmentByTag(RatingDialogFragment.getTag()) as RatingDialogFragment?; survey?.view != null }
        val view = survey!!.requireView()
        assertEquals("Nous recommanderiez-vous ?", view.findViewById<TextView>(R.id.textView2).text)

        val submit = view.findViewById<ViewGroup>(R.id.submitButton).getChildAt(0)
        // The later single() on the nps requests fails if this tap without a rating had sent
        // anything.
        submit.performClick() // no rating yet: nothing is sent
        view.findViewById<View>(R.id.rating_eight).performClick()
        view.findViewById<TextView>(R.id.inputEdit).text = "Easy to use"
        submit.performClick()

        // sent() filters the recorded requests again on each call, so it sees requests made after
        // the submit.
        fun sent() = backend.server.received().filter { it.method == "POST" && it.path.startsWith("nps/") }
        Await.until { sent().isNotEmpty() }
        // The path ends with the language code and the account id, fr and acc-1001 here.
        assertTrue(sent().single().path.endsWith("/fr/acc-1001"))
        // The body is passed as the failure message, so a failing check prints what was sent.
        assertTrue(sent().single().body, sent().single().body.contains("\"rating\":8") && sent().single().body.contains("Easy to use"))
        // The survey closes and the thank-you note shows.
        assertEquals(null, main.supportFragmentManager.findFragmentByTag(RatingDialogFragment.getTag()))
        assertEquals("Nous lisons chaque réponse.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)
    }
}
