/*
 * Builds the list of feature flags for the debug menu and applies toggles to it. The supported
 * flags are read once from RuntimeFeatureFlagProvider on creation. updateFlag writes a change back
 * to that provider, then publishes a new list with the changed entry swapped in by position.
 */
package com.evdatec.ui.debugmenu.fragment.featureflags

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdatec.core.livedata.asLiveData
import com.evdatec.domain.model.featureflag.DebugSettings
import com.evdatec.domain.model.featureflag.Feature
import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.domain.model.featureflag.FeatureFlagDomainModel
import featureflag.FeatureFlagController
import app.featureflags.runtime.RuntimeFeatureFlagProvider
import java.util.stream.Collectors
import java.util.stream.Stream

class FeatureFlagsViewModel(
    private val featureFlagController: FeatureFlagController,
    private val runtimeFeatureFlagProvider: RuntimeFeatureFlagProvider
) : ViewModel() {

    /**
     * Starts as an empty list, so the non-null assertion in updateFlag holds as long as null is
     * never set.
     */
    private val flagsState = MutableLiveData<List<FeatureFlagDomainModel>>(emptyList())

    val flags get() = flagsState.asLiveData()

    init {
        loadFlags()
    }

    private fun loadFlags() {
        flagsState.setValue(
            FeatureFlag
                .entries
                .filter { runtimeFeatureFlagProvider.isSupported(it) }
                .map {
                    FeatureFlagDomainModel(
                        feature = it,
                        isEnabled = runtimeFeatureFlagProvider.isFeatureEnabled(it),
                        remoteTakesPriority = isDebugFirebaseEnabled(it)
                    )
                }
                .toMutableList()
        )
    }

    /**
     * The result comes only from the DEBUG_FIREBASE_FLAGS setting, so every flag in one load gets
     * the same remoteTakesPriority.
     */
    private fun isDebugFirebaseEnabled(feature: Feature) =
        featureFlagController.isFeatureEnabled(DebugSettings.DEBUG_FIREBASE_FLAGS)

    fun updateFlag(item: FeatureFlagDomainModel) {
        val current = flagsState.value!!
        // An item whose position falls outside the list is dropped before anything is persisted;
        // with three flags, position 3 or -1 changes nothing.
        if (item.position !in current.indices) return

        persistFlagChange(item)

        // Builds a new list rather than editing the current one, so observers get a fresh list;
        // the entry replaced is matched by its position field, not by its index.
        val updated = current
            .stream()
            .replaceFlagInStream(item)
            .collect(Collectors.toList())

        flagsState.setValue(updated)
    }

    private fun persistFlagChange(item: FeatureFlagDomainModel) {
        runtimeFeatureFlagProvider.setFeatureEnabled(item.feature, item.isEnabled)
    }

    private fun Stream<FeatureFlagDomainModel>.replaceFlagInStream(
        item: FeatureFlagDomainModel,
    ) = map { if (it.position == item.position) item else it }
}
