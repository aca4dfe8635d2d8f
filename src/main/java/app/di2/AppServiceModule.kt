/*
 * Supplies the app's service graph by implementing AppComponent, mostly through one-line
 * factories. Each factory either builds a new client against a fixed base URL or returns an
 * instance obtained elsewhere. Two objects live as long as the module does: one Gson and one
 * LoginRedirector. The redirector doubles as the logout interceptor and is passed into the
 * subscription and portal services. The field initializers already read
 * Indigo.getInstance().applicationContext, so the module can only be constructed once that
 * instance can supply a context.
 */
package app.di2

import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.gson.Gson
import com.evdatec.Indigo
import com.evdatec.data.services.old.account.AccountServiceImpl
import com.evdatec.data.services.salesforce.SalesforceRepositoryImpl
import com.evdatec.data.services.salesforce.SalesforceService
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import com.evdatec.localstorage.sharedpreference.SharedPreferenceStore
import com.evdatec.manager.DataManager
import com.evdatec.manager.InAppMessagingHandler
import com.evdatec.manager.RatingPromptManager
import com.evdatec.manager.TicketlessLinkManager
import com.evdatec.manager.ParkingReservationManager
import com.evdatec.manager.ReservationManager
import com.evdatec.manager.TicketManager
import com.evdatec.manager.TicketReservationManager
import com.evdatec.provider.messaging.MessagingTokenProvider
import auth.TokenHolder
import app.account2.AccountView
import app.account2.TokenAccountSession
import service.AccountService
import app.analytics.Analytics
import app.analytics.FirebaseAnalyticsTracker
import app.di.BackendUrl
import app.biometric.BiometricAuthStorage
import app.biometric.SharedPreferencesBiometricStorage
import app.download.DownloadManager
import app.download.DownloadManagerImpl
import app.network2.LogoutInterceptor
import app.portal.PortalApi
import app.portal.PortalSubscriptionService
import app.reservation.OngoingSessionManager
import app.reservation.ReservationHolder
import app.reservation.storage.RealmStorage
import app.reservation.storage.ReservationStorageImpl
import app.subscriptions.ParkingSubscriptionService
import app.subscriptions.SubscriptionApi
import app.waitlist.WaitListServiceApi
import app.waitlist.WaitListServiceApiImpl
import reservation.api.client.ReservationApiClient
import ui.login.redirect.LoginRedirector

abstract class AppServiceModule : AppComponent {
    /**
     * Created once per module and returned by every gson() call, unlike the clients built below.
     */
    private val gson: Gson = Gson()

    override fun gson(): Gson = gson

    /**
     * Built at construction, so the logout interceptor and the two services given the token URL
     * all hold this one object.
     */
    private val cacheStorage: LoginRedirector =
        LoginRedirector(Indigo.getInstance().applicationContext)

    override fun logoutInterceptor(): LogoutInterceptor = cacheStorage

    /**
     * Returns the TokenAccountSession object itself; nothing is constructed.
     */
    override fun accountView(): AccountView = TokenAccountSession

    /**
     * A new client is constructed on every call; it uses the same base URL as accountApi().
     */
    override fun reservationsApi()
        : reservation.api.client.ReservationsApi = ReservationApiClient(
        Indigo.getInstance(),
        BackendUrl.of("https://api.service.example/")
    )

    override fun reservationManager(): ReservationManager = ParkingReservationManager.instance

    override fun accountApi(): AccountService = AccountServiceImpl.getInstance(
        Indigo.getInstance(),
        BackendUrl.of("https://api.service.example/")
    )

    /**
     * A new service per call, given its own base URL, the token URL and the shared redirector.
     */
    override fun subscriptionApi(): SubscriptionApi = ParkingSubscriptionService(
        Indigo.getInstance(), BackendUrl.of("https://subscriptions.example/"),
        BackendUrl.of("https://token.example/"), cacheStorage
    )

    override fun ticketManager(): TicketManager = TicketReservationManager.instance

    /**
     * Built like subscriptionApi(): its own base URL plus the same token URL and the same
     * redirector.
     */
    override fun portalApi(): PortalApi = PortalSubscriptionService(
        Indigo.getInstance(), BackendUrl.of("https://portal.example/"), BackendUrl.of("https://token.example/"), cacheStorage
    )

    /**
     * Each call wraps the app instance in a new SharedPreferenceStore; dataManager() calls this
     * too.
     */
    override fun preferenceStorage(): PreferenceStorage = SharedPreferenceStore(Indigo.getInstance())

    override fun realmStorage(): RealmStorage = ReservationStorageImpl.obtain()

    override fun tokenHolder(): TokenHolder = MessagingTokenProvider.instance

    override fun myPurchaseView(): TicketlessLinkManager = TicketlessLinkManager.instance

    /**
     * RatingPromptManager is made once, over the SharedPreferenceStore of the first call; later
     * calls return that same manager.
     */
    override fun dataManager(): DataManager = RatingPromptManager.get(preferenceStorage())!!

    /**
     * Returns the DownloadManagerImpl object itself rather than constructing one.
     */
    override fun downloadManager(): DownloadManager = DownloadManagerImpl

    /**
     * A new handler per call, wrapping Firebase's default in-app messaging instance.
     */
    override fun inAppMessagingHandler(): InAppMessagingHandler =
        InAppMessagingHandler(FirebaseInAppMessaging.getInstance())

    /**
     * Rebuilt on every call against its own base URL.
     */
    override fun salesforceService(): SalesforceService = SalesforceRepositoryImpl(
        Indigo.getInstance(),
        BackendUrl.of("https://salesforce.service.example/")
    )

    /**
     * A fresh instance per call, with no arguments.
     */
    override fun waitListServiceApi(): WaitListServiceApi = WaitListServiceApiImpl()

    override fun analytics(): Analytics {
        return FirebaseAnalyticsTracker.provide(
            Indigo.getInstance()
        )
    }


    override fun biometricAuthStorage(): BiometricAuthStorage = SharedPreferencesBiometricStorage.get(
            Indigo.getInstance()
        )

    override fun ongoingSessionManager(): OngoingSessionManager {
        return ReservationHolder.get()
    }
}
