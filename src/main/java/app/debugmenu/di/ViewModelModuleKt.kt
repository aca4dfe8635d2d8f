/*
 * Registers the three debug screen view models with Koin; the settings and flags models take their
 * flag providers from the container, so those bindings must exist when a model is created.
 */
package app.debugmenu.di

import com.evdatec.ui.debugmenu.fragment.DebugMenuViewModel
import com.evdatec.ui.debugmenu.fragment.debugsettings.DebugSettingsViewModel
import com.evdatec.ui.debugmenu.fragment.featureflags.FeatureFlagsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel {
        DebugMenuViewModel()
    }

    viewModel {
        DebugSettingsViewModel(
            runtimeFeatureFlagProvider = get(),
        )
    }

    viewModel {
        FeatureFlagsViewModel(
            featureFlagController = get(),
            runtimeFeatureFlagProvider = get(),
        )
    }
}
