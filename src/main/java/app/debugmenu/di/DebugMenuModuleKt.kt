/*
 * Declares a Koin module that builds the debug menu, feature flags and debug settings fragments,
 * each with its view model taken from the container.
 */
package app.debugmenu.di

import com.evdatec.ui.debugmenu.fragment.DebugMenuFragment
import com.evdatec.ui.debugmenu.fragment.debugsettings.DebugSettingsFragment
import com.evdatec.ui.debugmenu.fragment.featureflags.FeatureFlagsFragment
import org.koin.dsl.module

val debugMenuModule = module {
    // A factory gives a new fragment on every request.
    factory {
        DebugMenuFragment(
            viewModel = get(),
        )
    }
    factory {
        FeatureFlagsFragment(
            viewModel = get(),
        )
    }

    factory {
        DebugSettingsFragment(
            viewModel = get(),
        )
    }
}
