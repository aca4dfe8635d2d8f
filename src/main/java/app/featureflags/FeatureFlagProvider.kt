package app.featureflags

import com.evdatec.domain.model.featureflag.Feature

/**
 * One source of feature values; CompositeFeatureFlagProvider asks the supporting provider with the
 * lowest priority value.
 */
interface FeatureFlagProvider {
    val priority: Int

    fun isFeatureEnabled(feature: Feature): Boolean

    fun isSupported(feature: Feature): Boolean
}
