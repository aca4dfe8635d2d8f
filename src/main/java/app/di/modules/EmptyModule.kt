/*
 * Exposes a Koin module with no definitions, so loading it registers nothing.
 */
package app.di.modules

import org.koin.core.module.Module

object EmptyModule {
    val module: Module = org.koin.dsl.module {
    }
}
