/*
 * Answers FeatureFlagController queries by taking the supporting provider with the lowest
 * priority. When no provider supports the feature, its defaultValue is returned. The list starts
 * with only the runtime provider.
 */
package app.featureflags.runtime

import featureflag.FeatureFlagController
import app.featureflags.FeatureFlagProvider
import com.evdatec.domain.model.featureflag.Feature
import java.util.concurrent.CopyOnWriteArrayList

class CompositeFeatureFlagProvider(runtimeFeatureFlagProvider: RuntimeFeatureFlagProvider) :
    FeatureFlagController {
    private val providers = CopyOnWriteArrayList<FeatureFlagProvider>()

    init {
        providers.add(runtimeFeatureFlagProvider)
    }

    /**
     * With priorities 1 and 2 both supporting, priority 1 answers; on a tie minByOrNull keeps the
     * earlier provider.
     */
    override fun isFeatureEnabled(feature: Feature): Boolean =
         providers
            .filter { it.isSupported(feature) }
            .minByOrNull { it.priority }
            ?.isFeatureEnabled(feature) ?: feature.defaultValue
}
