/*
 * Computes once, at construction, which configured filters to show. Every filter is shown except
 * PAY_AS_YOU_GO, which stays only while the QR code flow flag is enabled. Config order is kept.
 */
package com.evdatec.ui.filter

import com.evdatec.domain.model.featureflag.FeatureFlag
import com.evdatec.manager.AppConfigManager
import featureflag.FeatureFlagController

class FilterProvider(
    appConfigManager: AppConfigManager,
    private val featureFlagController: FeatureFlagController
) {
    private val availableFilters: List<FilterOption> = appConfigManager.appConfig.availableFilters

    val visibleFilters: List<FilterOption> = availableFilters.filter { filter ->
        when (filter) {
            FilterOption.PAY_AS_YOU_GO -> isQrCodeFlowEnabled()
            else -> true // Other filters are always visible
        }
    }

    private fun isQrCodeFlowEnabled(): Boolean {
        return featureFlagController.isEnabled(FeatureFlag.LAZ_QR_CODE_FLOW)
    }
}
