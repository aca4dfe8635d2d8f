/*
 * Checks that a flag switched in DebugMenuActivity is seen by a controller built separately over
 * the same shared preferences. The test starts Koin itself with the debug menu's modules plus the
 * preference store and flag providers. It runs under the plain Application, so the app's own setup
 * does not run. tearDown stops Koin so the next test can start it again.
 */
package com.evdatec.ui.debugmenu

import android.app.Application
import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.debugmenu.di.debugMenuModule
import app.debugmenu.di.viewModelModule
import app.featureflags.runtime.CompositeFeatureFlagProvider
import app.featureflags.runtime.RuntimeFeatureFlagProvider
import com.evdatec.R
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.localstorage.sharedpreference.SharedPreferenceStore
import com.evdatec.ui.debugmenu.activity.DebugMenuActivity
import featureflag.FeatureFlagController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.Await

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugMenuTest {
    @After
    fun tearDown() {
        // Koin's startKoin refuses to start while a global context is running, so every test must
        // stop the one it started.
        stopKoin()
    }

    /** A feature flag switched on in the debug menu's flag list is what the app's controller reads next. The flag providers are wired as AppComponentImpl/CoreModule do (those wait for Indigo). */
    @Test
    fun flagToggledInDebugMenuIsReadByTheApp() {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            // RuntimeFeatureFlagProvider gets the PreferenceStorage single, and
            // CompositeFeatureFlagProvider wraps that provider as the FeatureFlagController.
            modules(viewModelModule, debugMenuModule, module {
                single<PreferenceStorage> { SharedPreferenceStore(app) }
                single { RuntimeFeatureFlagProvider(get()) }
                single<FeatureFlagController> { CompositeFeatureFlagProvider(get()) }
            })
        }
        // The launcher lists the menu under its own label.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails when no launcher entry carries that label or when more than one does.
        val entry = app.packageManager.queryIntentActivities(launcher, 0).single { it.loadLabel(app.packageManager) == "Indigo debug menu" }
        assertEquals(DebugMenuActivity::class.java.name, entry.activityInfo.name)
        val activity = Robolectric.buildActivity(DebugMenuActivity::class.java).setup().get()
        // This button leads to the flag list; idling the looper lets it appear.
        activity.findViewById<android.view.View>(R.id.second_button_0147).performClick()
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_054a)
        // The list must hold one row per FeatureFlag entry before a switch is searched.
        Await.until { list.adapter?.itemCount == FeatureFlag.entries.size }
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        // Every laid-out child is cast to SwitchCompat, and single() requires exactly one whose
        // text matches.
        val switch = (0 until list.childCount).map { list.getChildAt(it) as SwitchCompat }.single { it.text == "Enable Net Promoter Score" }
        switch.performClick()
        ShadowLooper.idleMainLooper()
        // A new controller over a new SharedPreferenceStore reads only what was written to
        // storage, not state held by the menu's objects.
        val controller = CompositeFeatureFlagProvider(RuntimeFeatureFlagProvider(SharedPreferenceStore(app)))
        assertTrue(controller.isEnabled(FeatureFlag.NET_PROMOTER_SCORE))
    }
}
