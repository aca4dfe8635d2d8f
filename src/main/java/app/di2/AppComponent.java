/*
 * Declares each service once as an abstract accessor, which the implementation overrides. Every
 * other method is a default that forwards to one of them, so an alias returns exactly what its
 * target returns, whether that is one shared object or a new one on each call. getConfigProvider
 * goes one step further and asks the configuration manager for its provider. An implementation
 * that overrides only the abstract accessors keeps every alias pointing at the same service as its
 * target.
 */
package app.di2;

import app.account2.AccountView;
import app.accountmanager.AccountManager;
import app.analytics.Analytics;
import app.biometric.BiometricAuthStorage;
import app.download.DownloadManager;
import app.network2.LogoutInterceptor;
import app.portal.PortalApi;
import app.reservation.OngoingSessionManager;
import app.reservation.storage.RealmStorage;
import app.subscriptions.SubscriptionApi;
import app.waitlist.WaitListServiceApi;
import auth.TokenHolder;
import com.evdatec.data.services.salesforce.SalesforceService;
import com.evdatec.localstorage.sharedpreference.PreferenceStorage;
import com.evdatec.manager.AppConfigManager;
import com.evdatec.manager.DataManager;
import com.evdatec.manager.InAppMessagingHandler;
import com.evdatec.manager.ReservationManager;
import com.evdatec.manager.TicketManager;
import com.evdatec.manager.TicketlessLinkManager;
import com.google.gson.Gson;
import featureflag.FeatureFlagController;
import provider.ConfigProvider;
import reservation.api.client.ReservationsApi;
import service.AccountService;

/**
 * The app's services, read through Indigo.getAppComponent(). AppServiceModule builds most of them;
 * the account manager, the configuration and the feature flags come from the implementation. A Java
 * interface, so that callers reach each service by either name they use: x(), getX() or the property x.
 */
public interface AppComponent {
    /**
     * Abstract, so the implementation supplies it; accountManager() reads through this same
     * getter.
     */
    AccountManager getAccountManager();

    default AccountManager accountManager() {
        return getAccountManager();
    }

    AppConfigManager getAppConfigManager();

    default AppConfigManager appConfigManager() {
        return getAppConfigManager();
    }

    FeatureFlagController getFeatureFlagController();

    default FeatureFlagController featureFlagController() {
        return getFeatureFlagController();
    }

    /**
     * configManager, getConfigManager, appConfigManager and preferencesStorage all end in
     * getAppConfigManager(), so all four names see one manager.
     */
    default AppConfigManager configManager() {
        return getAppConfigManager();
    }

    default AppConfigManager getConfigManager() {
        return getAppConfigManager();
    }

    /**
     * Not held here: each call asks the configuration manager again, so whichever provider it
     * returns at that moment is the one a caller gets.
     */
    default ConfigProvider getConfigProvider() {
        return getAppConfigManager().getConfigProvider();
    }

    Gson gson();

    default Gson getGson() {
        return gson();
    }

    LogoutInterceptor logoutInterceptor();

    default LogoutInterceptor getLogoutInterceptor() {
        return logoutInterceptor();
    }

    AccountView accountView();

    default AccountView getAccountView() {
        return accountView();
    }

    ReservationsApi reservationsApi();

    default ReservationsApi getReservationsApi() {
        return reservationsApi();
    }

    /** The purchase screens' names for the services they take (the card PSP: PspComponent.kt). */
    default ReservationsApi localStorage() {
        return reservationsApi();
    }

    /**
     * bookingService returns whatever accountView() returns, typed as AccountView.
     */
    default AccountView bookingService() {
        return accountView();
    }

    /**
     * userService and reservationRepository both resolve to reservationManager(), so overriding
     * only the abstract accessor keeps the two names on one object.
     */
    default ReservationManager userService() {
        return reservationManager();
    }

    /**
     * stringRepository resolves to the analytics service and is typed Analytics, so callers see
     * only that type's members.
     */
    default Analytics stringRepository() {
        return analytics();
    }

    default AppConfigManager preferencesStorage() {
        return getAppConfigManager();
    }

    /**
     * analyticsService returns the feature flag controller, typed FeatureFlagController, not
     * Analytics.
     */
    default FeatureFlagController analyticsService() {
        return getFeatureFlagController();
    }

    default ReservationManager reservationRepository() {
        return reservationManager();
    }

    /**
     * getServiceLocator returns the logout interceptor, whose only member is redirectToLogin.
     */
    default LogoutInterceptor getServiceLocator() {
        return logoutInterceptor();
    }

    ReservationManager reservationManager();

    default ReservationManager getReservationManager() {
        return reservationManager();
    }

    AccountService accountApi();

    default AccountService getAccountApi() {
        return accountApi();
    }

    SubscriptionApi subscriptionApi();

    default SubscriptionApi getSubscriptionApi() {
        return subscriptionApi();
    }

    TicketManager ticketManager();

    default TicketManager getTicketManager() {
        return ticketManager();
    }

    PortalApi portalApi();

    default PortalApi getPortalApi() {
        return portalApi();
    }

    PreferenceStorage preferenceStorage();

    default PreferenceStorage getPreferenceStorage() {
        return preferenceStorage();
    }

    RealmStorage realmStorage();

    default RealmStorage getRealmStorage() {
        return realmStorage();
    }

    TokenHolder tokenHolder();

    default TokenHolder getTokenHolder() {
        return tokenHolder();
    }

    /**
     * Both names are typed TicketlessLinkManager, and getMyPurchaseView forwards to this accessor.
     */
    TicketlessLinkManager myPurchaseView();

    default TicketlessLinkManager getMyPurchaseView() {
        return myPurchaseView();
    }

    DataManager dataManager();

    default DataManager getDataManager() {
        return dataManager();
    }

    DownloadManager downloadManager();

    default DownloadManager getDownloadManager() {
        return downloadManager();
    }

    InAppMessagingHandler inAppMessagingHandler();

    default InAppMessagingHandler getInAppMessagingHandler() {
        return inAppMessagingHandler();
    }

    SalesforceService salesforceService();

    default SalesforceService getSalesforceService() {
        return salesforceService();
    }

    WaitListServiceApi waitListServiceApi();

    default WaitListServiceApi getWaitListServiceApi() {
        return waitListServiceApi();
    }

    Analytics analytics();

    default Analytics getAnalytics() {
        return analytics();
    }

    BiometricAuthStorage biometricAuthStorage();

    default BiometricAuthStorage getBiometricAuthStorage() {
        return biometricAuthStorage();
    }

    OngoingSessionManager ongoingSessionManager();

    default OngoingSessionManager getOngoingSessionManager() {
        return ongoingSessionManager();
    }
}
