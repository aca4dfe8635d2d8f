package app.featureflags.runtime

import app.featureflags.PreferenceFeatureFlagProvider
import com.evdatec.localstorage.sharedpreference.PreferenceStorage

/**
 * Feature values set at run time, kept in the preferences.
 */
class RuntimeFeatureFlagProvider(preferenceStorage: PreferenceStorage) :
    PreferenceFeatureFlagProvider(preferenceStorage)
