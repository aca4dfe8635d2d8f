/*
 * Registers SplashFragment as a Koin factory with one dependency resolved by type.
 */
package app.di.modules

import com.evdatec.ui.splash.SplashFragment
import org.koin.core.module.Module

object SplashModule {
    val module: Module = org.koin.dsl.module {
        factory { SplashFragment(get()) }
    }
}
