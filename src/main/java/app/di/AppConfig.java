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
    private final Country country = Country.UNITED_KINGDOM;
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

    public Country getCountry() {
        return country;
    }

    /**
     * The country a vehicle gets when its own is not known.
     */
    public String defaultCountry() {
        return country.getCountryCode();
    }

    public int getOnBoardingVersion() {
        return onBoardingVersion;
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

    public boolean isLocaleOverrideEnabled() {
        return localeOverrideEnabled;
    }

    public boolean isMyActivityEnabled() {
        return myActivityEnabled;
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
        return new Locale(locale.getLanguage(), country.getCountryCode());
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
}
