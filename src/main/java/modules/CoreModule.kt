package modules

import app.accountmanager.AccountManager
import app.di.AppConfig
import app.featureflags.runtime.RuntimeFeatureFlagProvider
import com.evdatec.Indigo
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import featureflag.FeatureFlagController
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The account, storage, cookies, configuration and feature flags, taken from the app component and
 * the Application once they are first asked for.
 */
object CoreModule {
    val module: Module = module {
        single<AccountManager> { Indigo.getAppComponent().accountManager }
        single<PreferenceStorage> { Indigo.getAppComponent().preferenceStorage() }
        single<ClearableCookieJar> { Indigo.getInstance().cookieJar }
        single<AppConfig> { Indigo.getAppComponent().appConfigManager.getAppConfig() }
        single<FeatureFlagController> { Indigo.getAppComponent().featureFlagController }
        single { RuntimeFeatureFlagProvider(get()) }
    }
}
