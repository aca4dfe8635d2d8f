/*
 * Exposes objects held by the component from Indigo.getAppComponent() as Koin singletons, so
 * Koin-built classes can receive them through get().
 */
package app.di.modules

import app.account2.AccountView
import app.analytics.Analytics
import auth.TokenHolder
import com.evdatec.Indigo
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.DataManager
import org.koin.core.module.Module

object SingletonModule {
    val module: Module = org.koin.dsl.module {
        // Each lambda runs on first lookup and its result is reused, so the component must exist
        // by then.
        single<AccountView> { Indigo.getAppComponent().accountView() }
        single<TokenHolder> { Indigo.getAppComponent().tokenHolder() }
        single<AppConfigManager> { Indigo.getAppComponent().appConfigManager }
        single<DataManager> { Indigo.getAppComponent().dataManager() }
        single<Analytics> { Indigo.getAppComponent().analytics() }
    }
}
