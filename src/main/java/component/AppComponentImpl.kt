package component

import app.account2.AccountView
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

    private val lazyAccountManager: AccountManager by lazy { AccountManagerV3Impl() }

    private val lazyAppConfigManager: AppConfigManager by lazy { ApiManagerImpl.get(AppConfig())!! }

    private val lazyFeatureFlagController: FeatureFlagController by lazy {
        CompositeFeatureFlagProvider(RuntimeFeatureFlagProvider(preferenceStorage()))
    }

    override fun getAccountManager(): AccountManager = lazyAccountManager

    // The one account session: screens reach it as accountView() or as the account manager alike.
    override fun accountView(): AccountView = lazyAccountManager

    override fun getAppConfigManager(): AppConfigManager = lazyAppConfigManager

    override fun getFeatureFlagController(): FeatureFlagController = lazyFeatureFlagController
}
