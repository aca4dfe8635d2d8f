package featureflag

import com.evdatec.domain.model.featureflag.Feature

/**
 * Answers whether a feature is on; isEnabled is the callers' name for isFeatureEnabled.
 */
interface FeatureFlagController {
    fun isFeatureEnabled(feature: Feature): Boolean

    fun isEnabled(feature: Feature): Boolean = isFeatureEnabled(feature)
}
