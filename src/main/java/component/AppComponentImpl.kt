package component

import app.accountmanager.AccountManager
import app.di.AppConfig
import app.di2.AppServiceModule
import app.featureflags.runtime.CompositeFeatureFlagProvider
import app.featureflags.runtime.RuntimeFeatureFlagProvider
import com.evdatec.manager.ApiManagerImpl
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.account.AccountManagerV3Impl
import featureflag.FeatureFlagController

/**
 * The app component Indigo builds in onCreate. Each of these three is made once, on first use.
 */
class AppComponentImpl : AppServiceModule() {

    override val accountManager: AccountManager by lazy { AccountManagerV3Impl() }

    override val appConfigManager: AppConfigManager by lazy { ApiManagerImpl.get(AppConfig())!! }

    override val featureFlagController: FeatureFlagController by lazy {
        CompositeFeatureFlagProvider(RuntimeFeatureFlagProvider(preferenceStorage()))
    }
}
