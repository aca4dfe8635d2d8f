package app.di;

import com.evdatec.domain.model.location.Country;
import com.evdatec.ui.onboarding.OnboardingPage;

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
    private final String wordPressUrl = "https://wordpress.service.example/";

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

    /**
     * The locale the app shows for the given one: the same language in this configuration's
     * country.
     */
    public Locale resolveLocale(Locale locale) {
        return new Locale(locale.getLanguage(), country.getCountryCode());
    }

    public String getWordPressUrl() {
        return wordPressUrl;
    }

    public String getWordPressEndPoint() {
        return wordPressUrl;
    }
}
