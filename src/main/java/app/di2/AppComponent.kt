package app.di2

import app.account2.AccountView
import app.accountmanager.AccountManager
import app.analytics.Analytics
import app.biometric.BiometricAuthStorage
import app.download.DownloadManager
import app.network2.LogoutInterceptor
import app.portal.PortalApi
import app.reservation.OngoingSessionManager
import app.reservation.storage.RealmStorage
import app.subscriptions.SubscriptionApi
import app.waitlist.WaitListServiceApi
import auth.TokenHolder
import com.evdatec.data.services.salesforce.SalesforceService
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.manager.AppConfigManager
import com.evdatec.manager.DataManager
import com.evdatec.manager.InAppMessagingHandler
import com.evdatec.manager.ReservationManager
import com.evdatec.manager.TicketManager
import com.evdatec.manager.TicketlessLinkManager
import com.google.gson.Gson
import featureflag.FeatureFlagController
import reservation.api.client.ReservationsApi
import service.AccountService as AccountApi

/**
 * The app's services, read through Indigo.getAppComponent(). AppServiceModule builds most of them;
 * the account manager, the configuration and the feature flags come from the implementation.
 */
interface AppComponent {
    val accountManager: AccountManager

    val appConfigManager: AppConfigManager

    val featureFlagController: FeatureFlagController

    fun accountManager(): AccountManager = accountManager

    fun configManager(): AppConfigManager = appConfigManager

    fun realmStorage(): RealmStorage

    // The same services under the property names callers read them by.
    val realmStorage: RealmStorage get() = realmStorage()

    val reservationManager: ReservationManager get() = reservationManager()

    val preferenceStorage: PreferenceStorage get() = preferenceStorage()

    val analytics: Analytics get() = analytics()

    val accountView: AccountView get() = accountView()

    val reservationsApi: ReservationsApi get() = reservationsApi()

    val ticketManager: TicketManager get() = ticketManager()

    val tokenHolder: TokenHolder get() = tokenHolder()

    val portalApi: PortalApi get() = portalApi()

    fun gson(): Gson

    fun logoutInterceptor(): LogoutInterceptor

    fun accountView(): AccountView

    fun reservationsApi(): ReservationsApi

    fun reservationManager(): ReservationManager

    fun accountApi(): AccountApi

    fun subscriptionApi(): SubscriptionApi

    fun ticketManager(): TicketManager

    fun portalApi(): PortalApi

    fun preferenceStorage(): PreferenceStorage

    fun tokenHolder(): TokenHolder

    fun myPurchaseView(): TicketlessLinkManager

    fun dataManager(): DataManager

    fun downloadManager(): DownloadManager

    fun inAppMessagingHandler(): InAppMessagingHandler

    fun salesforceService(): SalesforceService

    fun waitListServiceApi(): WaitListServiceApi

    fun analytics(): Analytics

    fun biometricAuthStorage(): BiometricAuthStorage

    fun ongoingSessionManager(): OngoingSessionManager
}
