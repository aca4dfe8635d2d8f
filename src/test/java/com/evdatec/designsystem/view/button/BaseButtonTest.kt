/*
 * Checks PrimaryButton's loading state. While a state built with setLoading(true) is set, a click
 * does not reach the listener. After a default state is set again, the next click counts and the
 * inner text shows the original label.
 */
package com.evdatec.designsystem.view.button

import android.app.Application
import android.view.ContextThemeWrapper
import com.evdatec.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseButtonTest {

    @Test
    fun clicksWhileLoadingAreIgnoredAndTheTextComesBack() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val button = PrimaryButton(context, null).apply { setText("Pay") }
        var clicks = 0
        button.setOnButtonClickListener { clicks++ }
        // Clicks are sent to the first child view, not to the PrimaryButton itself.
        val inner = button.getChildAt(0)

        button.setButtonState(ButtonState.ButtonStateBuilder().setLoading(true).build())
        inner.performClick()
        button.setButtonState(ButtonState.ButtonStateBuilder().build())
        inner.performClick()

        assertEquals(1, clicks)
        assertEquals("Pay", (inner as android.widget.TextView).text.toString())
    }
}
