package app.featureflags.runtime

import app.featureflags.PreferenceFeatureFlagProvider
import com.evdatec.domain.model.featureflag.Feature
import com.evdatec.localstorage.sharedpreference.PreferenceStorage

/**
 * Feature values set at run time, kept in the preferences. It answers every feature: the debug menu
 * lists the flags it supports and stores their toggles through it.
 */
class RuntimeFeatureFlagProvider(preferenceStorage: PreferenceStorage) :
    PreferenceFeatureFlagProvider(preferenceStorage) {
    override fun isSupported(feature: Feature): Boolean = true
}
