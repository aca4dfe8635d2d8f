/*
 * Answers feature flags from preference storage: a value stored under feature.key wins, otherwise
 * the feature's defaultValue is used. setFeatureEnabled writes the value that isFeatureEnabled
 * reads back later. isSupported turns away a fixed set of features, so a caller that chooses
 * between providers can pass this one over for them.
 */
package app.featureflags

import com.evdatec.domain.model.featureflag.Feature
import com.evdatec.domain.model.featureflag.FeatureFlag.*
import com.evdatec.localstorage.sharedpreference.PreferenceStorage

abstract class PreferenceFeatureFlagProvider(private val preferenceProvider: PreferenceStorage): FeatureFlagProvider {

    /**
     * CompositeFeatureFlagProvider picks the lowest priority among providers that support a
     * feature, so there a provider with priority 1 would win over this one.
     */
    override val priority: Int = 2

    /**
     * The hasKey check means a key that was never set falls back to defaultValue instead of
     * whatever getFlag returns for a missing key.
     */
    override fun isFeatureEnabled(feature: Feature): Boolean =
        if (preferenceProvider.hasKey(feature.key)) {
            preferenceProvider.getFlag(feature.key)
        } else {
            feature.defaultValue
        }

    /**
     * False for the fourteen listed features and true for every other feature.
     */
    override fun isSupported(feature: Feature): Boolean =
        (feature != LAZ_QR_CODE_FLOW
                && feature != UPSELL_PRODUCTS_FLOW
                && feature != PRODUCT_CHOOSER_BENEFIT_ICONS
                && feature != PRODUCT_CHOOSER_HEADLINE_PRICE
                && feature != MOST_POPULAR_FLOW
                && feature != SUBSCRIPTION_FLOW
                && feature != SUBSCRIPTION_FLOW_SALESFORCE_PROXY
                && feature != MY_ACTIVITY_PROMO_CODE_FEATURE
                && feature != HOME_VIEW_CURRENT_ACTIVE_STANDARD_SESSION
                && feature != MY_ACTIVITY_ALT_CTA
                && feature != INBOUND_OUTBOUND_FLIGHT_FEATURE
                && feature != HAS_PIX_PAYMENT_FEATURE
                && feature != TICKETLESS_ENTRY_EXIT_FEATURE
                && feature != NET_PROMOTER_SCORE)

    open fun setFeatureEnabled(feature: Feature, enabled: Boolean) {
        preferenceProvider.setFlag(feature.key, enabled)
    }
}
