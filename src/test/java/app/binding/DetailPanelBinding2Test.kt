/*
 * Inflates DetailPanelBinding2 under the app theme in Robolectric. It then checks that the
 * binding's ten child fields are ten distinct views and that each is a direct child of the root.
 * Two fields bound to one id would shrink the set and fail the first assertion.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.evdatec.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailPanelBinding2Test {

    @Test
    fun bindFindsEveryChildByItsPinnedId() {
        // The layout is inflated under R.style.AppTheme so the themed attributes it uses resolve
        // as they do in the app.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = DetailPanelBinding2.inflate(LayoutInflater.from(context), null, false)

        val children = listOf(
            binding.retryButton, binding.captionText, binding.color, binding.makeOfVehicleTitle,
            binding.colorTitle, binding.model, binding.makeOfVehicle, binding.stateContainer,
            binding.actionLayout, binding.modelTitle
        )
        assertEquals(children.size, children.toSet().size)
        children.forEach { assertEquals(binding.root, it.parent) }
    }
}
