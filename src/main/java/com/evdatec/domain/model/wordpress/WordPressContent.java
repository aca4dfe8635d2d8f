/*
 * Stores a base URL and the paths of several content pages, read from a JsonObject keyed by the
 * constants below. The contact, FAQ, terms and privacy keys are read without a check, while
 * pay_a_fine and both subscription keys are read only when present. Every path starts as an empty
 * string, so a null JsonObject or a missing optional key leaves "". equals and hashCode use the
 * base URL and five paths, but not the two subscription paths.
 */
package com.evdatec.domain.model.wordpress;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;

import java.util.Objects;

/** Wordpress content. */
public class WordPressContent {

    // endpoints for different pages paths
    private static final String CONTACT_US = "contact_us";
    private static final String FAQ = "faq";
    private static final String TERMS_CONDITIONS = "terms_conditions";
    private static final String PRIVACY = "privacy";
    private static final String PAY_A_FINE = "pay_a_fine";
    private static final String SUBSCRIBE_TO_OFFERS = "subscribe_to_offers";
    private static final String SUBSCRIBE_TO_NEWS = "subscribe_to_news";

    /**
     * Stored as given; no method here joins it with any of the paths.
     */
    private final String baseUrl;

    // contact us path
    private String contactUsEndpoint = "";

    // faq path
    private String faqEndpoint = "";

    // t&c path
    private String termsAndConditions = "";

    // privacy policy path
    private String privacyPolicy = "";

    // pay_a_fine path
    private String payAFineEndpoint = "";

    /**
     * The annotation uses the same key as the constructor, which reads this value by hand through
     * has and get.
     */
    @SerializedName(SUBSCRIBE_TO_OFFERS)
    private String subscribeToOffers = "";

    @SerializedName(SUBSCRIBE_TO_NEWS)
    private String subscribeToNews = "";

    /** Init content based on content. */
    public WordPressContent(String baseUrl, JsonObject wordpressContent) {
        this.baseUrl = baseUrl;

        // With a null object every path stays "", and only baseUrl is set.
        if (wordpressContent != null) {
            // JsonObject.get returns null for an absent key, so each of these four keys must be
            // present or getAsString throws NullPointerException.
            contactUsEndpoint = wordpressContent.get(CONTACT_US).getAsString();
            faqEndpoint = wordpressContent.get(FAQ).getAsString();
            termsAndConditions = wordpressContent.get(TERMS_CONDITIONS).getAsString();
            privacyPolicy = wordpressContent.get(PRIVACY).getAsString();

            // The has check makes these three keys optional; when one is absent its field keeps
            // "".
            if (wordpressContent.has(SUBSCRIBE_TO_OFFERS)) {
                subscribeToOffers = wordpressContent.get(SUBSCRIBE_TO_OFFERS).getAsString();
            }

            if (wordpressContent.has(SUBSCRIBE_TO_NEWS)) {
                subscribeToNews = wordpressContent.get(SUBSCRIBE_TO_NEWS).getAsString();
            }

            if (wordpressContent.has(PAY_A_FINE)) {
                payAFineEndpoint = wordpressContent.get(PAY_A_FINE).getAsString();
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WordPressContent that = (WordPressContent) o;
        // Equality runs over baseUrl, the contact, FAQ, terms, pay-a-fine and privacy paths, and
        // stops at the first difference.
        if (!Objects.equals(baseUrl, that.baseUrl)) {
            return false;
        }
        if (!Objects.equals(contactUsEndpoint, that.contactUsEndpoint)) {
            return false;
        }
        if (!Objects.equals(faqEndpoint, that.faqEndpoint)) {
            return false;
        }
        if (!Objects.equals(termsAndConditions, that.termsAndConditions)) {
            return false;
        }
        if (!Objects.equals(payAFineEndpoint, that.payAFineEndpoint)) {
            return false;
        }
        return Objects.equals(privacyPolicy, that.privacyPolicy);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getContactUsEndpoint() {
        return contactUsEndpoint;
    }

    public String getFaqEndpoint() {
        return faqEndpoint;
    }

    public String getPayAFineEndpoint() {
        return payAFineEndpoint;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getSubscribeToNews() {
        return subscribeToNews;
    }

    public String getSubscribeToOffers() {
        return subscribeToOffers;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields as equals, each null as 0, combined with multiplier 31.
        int result = baseUrl != null ? baseUrl.hashCode() : 0;
        result = 31 * result + (contactUsEndpoint != null ? contactUsEndpoint.hashCode() : 0);
        result = 31 * result + (faqEndpoint != null ? faqEndpoint.hashCode() : 0);
        result = 31 * result + (termsAndConditions != null ? termsAndConditions.hashCode() : 0);
        result = 31 * result + (privacyPolicy != null ? privacyPolicy.hashCode() : 0);
        result = 31 * result + (payAFineEndpoint != null ? payAFineEndpoint.hashCode() : 0);
        return result;
    }
}
