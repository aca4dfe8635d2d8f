/*
 * Starts Koin once for the app: it attaches the application context, hooks up logging and then
 * loads the dependency modules. startKoin throws if Koin is already running, so this must run only
 * once per process.
 */
package com.evdatec.di.initializer

import android.content.Context
import app.debugmenu.di.debugMenuModule
import app.debugmenu.di.viewModelModule
import logging.AppLogger
import modules.AnalyticsModule
import modules.CoreModule
import app.di.modules.EmptyModule
import app.di.modules.FactoryModule
import modules.LocationModule
import app.di.modules.getModule
import modules.PaymentModule
import app.di.modules.SingletonModule
import app.di.modules.SplashModule
import app.di.modules.ViewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import app.di.ServiceModules

object KoinInitializer {

    fun initKoin(applicationContext: Context) {
        startKoin {
            // Must come before any definition that resolves androidContext().
            androidContext(applicationContext)
            AppLogger.timber(this)
            // Adds the feature, view model, debug menu and service modules as one list.
            modules(
                listOf(
                    CoreModule.module,
                    LocationModule.module,
                    getModule(),
                    FactoryModule.module,
                    SplashModule.module,
                    EmptyModule.module,
                    ViewModelModule.module,
                    SingletonModule.module,
                    PaymentModule.module,
                    AnalyticsModule.module,
                    viewModelModule,
                    debugMenuModule,
                    ServiceModules.createModule()
                )
            )
            // A second modules call adds more modules to the same Koin app.
            modules(ServiceModules.emptyList())
        }
    }
}
