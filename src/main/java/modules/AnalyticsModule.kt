package modules

import app.analytics.Analytics
import com.evdatec.Indigo
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The analytics tracker of the app component.
 */
object AnalyticsModule {
    val module: Module = module {
        single<Analytics> { Indigo.getAppComponent().analytics() }
    }
}
