package app.di;

import com.evdatec.R;
import com.evdatec.domain.model.location.Country;
import com.evdatec.ui.onboarding.OnboardingPage;

import com.evdatec.ui.filter.FilterOption;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The app's configuration: its country, which parts of the app are on, and the onboarding pages
 * with the onboarding version they belong to.
 */
public class AppConfig {
    private final int onBoardingVersion = 1;
    private final boolean eventParkingEnabled = true;
    private final String packageName = "com.evdatec";
    private final String feedbackEmail = "feedback@example.com";
    private final String appVersion = "4.7.2607";
    private final OnboardingPage[] mainPages = {
            OnboardingPage.WELCOMING,
            OnboardingPage.PARKING_CHOOSER,
            OnboardingPage.INSTANT_PAYMENT,
            OnboardingPage.BOOK_IN_ADVANCE,
            OnboardingPage.LOGIN
    };
    private final OnboardingPage[] otherPages = {
            OnboardingPage.UPDATE_SELECT_PARKING,
            OnboardingPage.UPDATE_PARK_AGAIN,
            OnboardingPage.UPDATE_PARK_NOW,
            OnboardingPage.LOGIN
    };
    private final boolean registrationEnabled = true;
    private final boolean paymentEnabled = false;
    private final boolean profileCompletionEnabled = false;
    private final boolean promotionsEnabled = true;
    private final boolean promoHidden = false;
    private final boolean promoApplied = false;
    private final boolean parkUntilEnabled = true;
    private final boolean upSellEnabled = true;
    private final boolean rateDisplayEnabled = false;
    private final boolean localeOverrideEnabled = false;
    private final boolean myActivityEnabled = true;
    private final boolean biometricLoginAvailable = false;
    private final boolean localBiometricLoginEnabled = false;
    private final boolean accountV3Enabled = false;
    private final String wordPressUrl = "https://wordpress.service.example/";
    private final String locationSearchCountriesParameter = "FR";
    private final boolean gpsSearchEnabled = true;
    private final boolean sessionPollingEnabled = true;
    private final boolean pollingAllowed = true;
    private final boolean valid = true;
    private final boolean passAsHomePageEnabled = true;
    private final boolean seasonTicketEnabled = true;
    private final boolean carParkLogoEnabled = true;
    private final List<FilterOption> availableFilters = Arrays.asList(FilterOption.values());
    private final Links links = new Links(R.string.season_ticket_url);
    private final boolean waitListEnabled = true;
    private final SubscriptionConfig subscriptionConfig = new SubscriptionConfig();
    private final FeatureFlags featureFlags = new FeatureFlags();

    /**
     * The country the app is built for; the JVM system property {@code indigo.country} names another. Read on
     * each call: ApiManagerImpl keeps the first AppConfig for the whole process (all tests of a JVM).
     */
    public Country getCountry() {
        return Country.valueOf(System.getProperty("indigo.country", "UNITED_KINGDOM"));
    }

    /**
     * The country a vehicle gets when its own is not known.
     */
    public String defaultCountry() {
        return getCountry().getCountryCode();
    }

    public int getOnBoardingVersion() {
        return onBoardingVersion;
    }

    /**
     * The link (a string resource) the subscriptions page opens for managing a subscription.
     */
    public int getMaxParkers() {
        return com.evdatec.R.string.subscriptions_manage_link;
    }

    /**
     * The link (a string resource) the subscriptions page opens for support.
     */
    public int getMaxSubscriptions() {
        return com.evdatec.R.string.subscriptions_support_link;
    }

    /**
     * The app version that account saves send with their requests.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public CredentialSettings getCredentialSettings() {
        return new CredentialSettings();
    }

    public CalendarSettings getCalendarSettings() {
        return new CalendarSettings();
    }

    public SubscriptionSettings getSubscriptionSettings() {
        return new SubscriptionSettings();
    }

    public boolean isEventParkingEnabled() {
        return eventParkingEnabled;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getFeedbackEmail() {
        return feedbackEmail;
    }

    public OnboardingPage[] getMainPages() {
        return mainPages;
    }

    public OnboardingPage[] getOtherPages() {
        return otherPages;
    }

    /**
     * The pages shown when the stored onboarding version is older than this configuration's.
     */
    public OnboardingPage[] getOnBoardingVersionUpdatePages() {
        return otherPages;
    }

    public boolean isRegistrationEnabled() {
        return registrationEnabled;
    }

    public boolean isPaymentEnabled() {
        return paymentEnabled;
    }

    public boolean isProfileCompletionEnabled() {
        return profileCompletionEnabled;
    }

    public boolean isPromotionsEnabled() {
        return promotionsEnabled;
    }

    /**
     * On: the ticket screen does not show the ticket again when a promo code comes back.
     */
    public boolean isPromoHidden() {
        return promoHidden;
    }

    /**
     * On: the ticket screen shows the promo code group instead of the applied code's line.
     */
    public boolean isPromoApplied() {
        return promoApplied;
    }

    /**
     * On: the duration wheel also offers choosing an end time (park until).
     */
    public boolean isParkUntilEnabled() {
        return parkUntilEnabled;
    }

    /**
     * On: a book-in-advance product with upsell options opens the upsell choice.
     */
    public boolean isUpSellEnabled() {
        return upSellEnabled;
    }

    /**
     * On: the product chooser asks about auto-renewal before taking an auto-renewable product.
     */
    public boolean isRateDisplayEnabled() {
        return rateDisplayEnabled;
    }

    public boolean isLocaleOverrideEnabled() {
        return localeOverrideEnabled;
    }

    public boolean isMyActivityEnabled() {
        return myActivityEnabled;
    }

    /**
     * The purchase screens' switches: promo codes, vehicle change, Park Now and auto-renew on; the
     * Brazilian payments (Boleto), additional services, the most-popular flow and product
     * selection off. supportsPixPayment is what the reservation request sends as enable3DS.
     */
    public boolean isPromoCodeEnabled() {
        return true;
    }

    public boolean isVehicleChangeEnabled() {
        return true;
    }

    public boolean isParkNowEnabled() {
        return true;
    }

    public boolean isAutoRenewEnabled() {
        return true;
    }

    public boolean isBoletoEnabled() {
        return false;
    }

    public boolean supportsPixPayment() {
        return true;
    }

    public boolean isAdditionalServicesEnabled() {
        return false;
    }

    public boolean isMostPopularFlowEnabled() {
        return false;
    }

    public boolean isProductSelectionEnabled() {
        return false;
    }

    /**
     * resolveLocale under the names the purchase screens use.
     */
    public Locale getLocaleOrDefault(Locale locale) {
        return resolveLocale(locale);
    }

    public Locale getLocale(Locale locale) {
        return resolveLocale(locale);
    }

    public Locale localeOrDefault(Locale locale) {
        return resolveLocale(locale);
    }

    /**
     * The price breakdown's names for the same switches: enable3DS of its reservation request and
     * the season ticket's auto-renew.
     */
    public boolean getMobileAppVersion() {
        return supportsPixPayment();
    }

    public boolean paymentInProgress() {
        return isAutoRenewEnabled();
    }

    /**
     * On: the account preferences may make the pass the home page.
     */
    public boolean isPassAsHomePageEnabled() {
        return passAsHomePageEnabled;
    }

    public boolean isBiometricLoginAvailable() {
        return biometricLoginAvailable;
    }

    /**
     * Off: the biometric login stores a server-issued token (AccountBiometricAuthenticator).
     */
    public boolean isLocalBiometricLoginEnabled() {
        return localBiometricLoginEnabled;
    }

    /**
     * The locale the app shows for the given one: the same language in this configuration's
     * country.
     */
    public Locale resolveLocale(Locale locale) {
        return new Locale(locale.getLanguage(), getCountry().getCountryCode());
    }

    /**
     * On: the account screens use the V3 account API and the web page for a password reset.
     */
    public boolean isAccountV3Enabled() {
        return accountV3Enabled;
    }

    /**
     * The page that registers an account when the app's own registration is off; none here.
     */
    public String getRegistrationUrl() {
        return null;
    }

    /**
     * The web page that resets the password of the account the access token belongs to.
     */
    public String getResetPasswordUrl(String accessToken) {
        return wordPressUrl + "reset-password?token=" + accessToken;
    }

    public String getWordPressUrl() {
        return wordPressUrl;
    }

    public String getWordPressEndPoint() {
        return wordPressUrl;
    }

    /**
     * The countries the car-park search asks for (location.address.countries).
     */
    public String getLocationSearchCountriesParameter() {
        return locationSearchCountriesParameter;
    }

    public boolean isGpsSearchEnabled() {
        return gpsSearchEnabled;
    }

    public boolean isSessionPollingEnabled() {
        return sessionPollingEnabled;
    }

    public boolean isPollingAllowed() {
        return pollingAllowed;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Off: the account tab signs out through the server (LogOutSession).
     */
    public boolean isSignedIn() {
        return false;
    }

    public boolean isAccountLinked() {
        return false;
    }

    public int getSessionTimeout() {
        return 30;
    }

    /**
     * Off: the account page offers its manage-account (delete) link.
     */
    public boolean isDeleteAllowed() {
        return false;
    }

    /**
     * The vehicle form's fields: make, model, the vehicle fields as a whole and the plate's state.
     */
    public boolean isMakeEnabled() {
        return true;
    }

    public boolean isModelEnabled() {
        return true;
    }

    public boolean isVehicleFieldEnabled() {
        return true;
    }

    /**
     * Booking is allowed in the countries the car-park search covers.
     */
    public boolean isBookingAllowedInCountry(String countryCode) {
        return locationSearchCountriesParameter.equalsIgnoreCase(countryCode);
    }

    public boolean isCountrySupported(String countryCode) {
        return locationSearchCountriesParameter.equalsIgnoreCase(countryCode);
    }

    public boolean isSeasonTicketEnabled(boolean carParkSeasonTicketsEnabled) {
        return seasonTicketEnabled && carParkSeasonTicketsEnabled;
    }

    public boolean isCarParkLogoEnabled() {
        return carParkLogoEnabled;
    }

    public List<FilterOption> getAvailableFilters() {
        return availableFilters;
    }

    public Links getLinks() {
        return links;
    }

    public boolean isWaitListEnabled() {
        return waitListEnabled;
    }

    public SubscriptionConfig getSubscriptionConfig() {
        return subscriptionConfig;
    }

    public FeatureFlags getFeatureFlags() {
        return featureFlags;
    }

    /**
     * The config's feature switch that makes vehicle edits on the subscription preview need a PIN
     * (off: vehicles can always be edited).
     */
    public static class FeatureFlags {
        public boolean isEnabled() {
            return false;
        }
    }

    /**
     * The country's web links, each a string resource id (the season-ticket page of the map).
     */
    public static class Links {
        private final int seasonTicketUrl;

        Links(int seasonTicketUrl) {
            this.seasonTicketUrl = seasonTicketUrl;
        }

        public int getSeasonTicketUrl() {
            return seasonTicketUrl;
        }
    }

    /**
     * The language tag that account requests carry as the preferred locale: the device language
     * in this configuration's country.
     */
    public String getLocale() {
        return resolveLocale(Locale.getDefault()).toLanguageTag();
    }

    /**
     * The country code that account requests carry in place of the configured country's; none here.
     */
    public String getPreferredCountryCode() {
        return null;
    }

    /**
     * On: a completed profile is linked to another account, and its status is not checked; off here.
     */
    public boolean isAccountLinkingEnabled() {
        return false;
    }

    /**
     * The codes of the countries an address or a vehicle may be registered in: every country the
     * app knows.
     */
    public String[] supportedCountryCodes() {
        return Arrays.stream(Country.values()).map(Country::getCountryCode).toArray(String[]::new);
    }

    /**
     * The fields the sign-up forms ask for in this configuration's country.
     */
    public AddressConfig getAddressConfig() {
        return new AddressConfig();
    }

    /**
     * The legal pages the sign-up form links to.
     */
    public ServerConfig getServerConfig() {
        return new DisabledServerConfig();
    }

    /**
     * On: the sign-up form offers the news and offers mailing lists and subscribes to the chosen ones.
     */
    public boolean isMarketingEnabled() {
        return true;
    }

    /**
     * On: the sign-up form asks for the e-mail address twice.
     */
    public boolean isCardRequired() {
        return false;
    }

    /**
     * On: sign-up ends once the account is created; off: the address, vehicle and card steps follow.
     */
    public boolean isSignUpDone() {
        return false;
    }

    /**
     * On: a new account must be verified through the e-mail it gets before the first login.
     */
    public boolean isAccountVerificationRequired() {
        return false;
    }

    /**
     * On: the sign-up creates the account at its first step, and the card step saves the card to it.
     */
    public boolean isAccountCreatedBeforeCard() {
        return true;
    }

    /**
     * On: a vehicle's registration state is asked for.
     */
    public boolean isStateFieldEnabled() {
        return false;
    }

    /**
     * On: the state is asked for even where the licence plate format includes it.
     */
    public boolean isLicencePlateStateEnabled() {
        return false;
    }

    /**
     * On: the sign-up saves the vehicle to the account through the account API.
     */
    public boolean isSaveVehicleViaApiEnabled() {
        return true;
    }

    /**
     * On: the sign-up requires the vehicle's make, model and colour.
     */
    public boolean isVehicleDetailsRequired() {
        return true;
    }

    /**
     * On: a vehicle's registration country is asked for.
     */
    public boolean isCountryFieldEnabled() {
        return false;
    }

    /**
     * On: a signed-in account's addresses are updated through the V3 address API.
     */
    public boolean isAddressV3Enabled() {
        return false;
    }

    /**
     * On: the address form completes addresses as they are typed.
     */
    public boolean isAutoCompleteEnabled() {
        return false;
    }
}
