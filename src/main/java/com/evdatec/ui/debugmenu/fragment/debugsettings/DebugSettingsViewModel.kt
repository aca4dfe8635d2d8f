/*
 * Holds the DebugSettings flags with their runtime enabled state and writes changes back to
 * RuntimeFeatureFlagProvider. The list is built once at construction and published through flags.
 * updateFlag writes to the provider first, then replaces the entry and republishes the list.
 */
package com.evdatec.ui.debugmenu.fragment.debugsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evdatec.core.livedata.asLiveData
import com.evdatec.domain.model.featureflag.DebugSettings
import com.evdatec.domain.model.featureflag.FeatureFlagDomainModel
import app.featureflags.runtime.RuntimeFeatureFlagProvider

class DebugSettingsViewModel(
    private val runtimeFeatureFlagProvider: RuntimeFeatureFlagProvider
) : ViewModel() {
    private val mutableFlags = MutableLiveData<List<FeatureFlagDomainModel>>(listOf())
    val flags: LiveData<List<FeatureFlagDomainModel>> = mutableFlags.asLiveData()
    private var currentFlags = mutableListOf<FeatureFlagDomainModel>()

    init {
        loadFlags()
    }

    private fun loadFlags() {
        currentFlags =
            DebugSettings.entries.map {
                FeatureFlagDomainModel(it, runtimeFeatureFlagProvider.isFeatureEnabled(it))
            }.toMutableList()
        mutableFlags.value = currentFlags
    }

    fun updateFlag(item: FeatureFlagDomainModel) {
        val currentFlagsSize = currentFlags.size
        val position: Int = item.position
        // The position must be a valid index into currentFlags. For example, with 3 flags,
        // position 3 or -1 is ignored, and neither the provider nor the list changes.
        if (position >= 0 && position < currentFlagsSize) {
            runtimeFeatureFlagProvider.setFeatureEnabled(item.feature, item.isEnabled)
            // update flag
            currentFlags[item.position] = item
            mutableFlags.value = currentFlags
        }
    }
}
