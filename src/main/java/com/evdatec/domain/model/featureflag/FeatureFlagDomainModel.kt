/*
 * Pairs a toggle with its enabled state, plus priority and ordering values.
 */
package com.evdatec.domain.model.featureflag

data class FeatureFlagDomainModel(
    val feature: Feature,
    val isEnabled: Boolean,
    val remoteTakesPriority: Boolean = false,
    val position: Int = 0,
)
