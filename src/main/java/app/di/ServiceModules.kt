package app.di

import android.content.Context
import service.AccountService
import app.network2.LogoutInterceptor
import app.portal.PortalApi
import app.portal.PortalSubscriptionService
import com.evdatec.ui.map.MapView
import com.evdatec.data.services.old.account.AccountServiceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

object ServiceModules {
    /**
     * Calls the standard library function by its full name, because an unqualified call here would
     * recurse into this function.
     */
    fun emptyList(): List<Module> = kotlin.collections.emptyList()

    /**
     * Creates the service module with all service dependencies
     */
    fun createModule(): Module = module {
        // API Services
        single<AccountService> {
            // As a Koin single, every AccountService lookup shares this one instance built with the
            // application Context.
            AccountServiceImpl.getInstance(
                get<Context>(),
                BackendUrl.of("https://backend.example/")
            )
        }

        // Session Store
        single<PortalApi> {
            // LogoutInterceptor is resolved from the Koin graph, so PortalApi cannot be created
            // unless a loaded module declares it.
            PortalSubscriptionService(
                get<Context>(),
                BackendUrl.of("https://portal.example/"),
                BackendUrl.of("https://token.example/"),
                get<LogoutInterceptor>()
            )
        }

        // Default Map View
        single<MapView> {
            DefaultMapView()
        }
    }
}
