/*
 * Registers AccountRepository as a Koin factory, so each lookup builds a new instance from seven
 * dependencies resolved by type.
 */
package app.di.modules

import org.koin.core.module.Module
import app.account.AccountRepository

object FactoryModule {
    val module: Module = org.koin.dsl.module {
        factory {
            AccountRepository(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
}
