/*
 * Defines debug-only toggles that share the Feature contract with FeatureFlag, so both can be
 * listed and handled alike; off by default.
 */
package com.evdatec.domain.model.featureflag

enum class DebugSettings(override val key: String,
                         override val title: String,
                         override val explanation: String,
                         override val defaultValue: Boolean = false): Feature {
    DEBUG_FIREBASE_FLAGS(
        key = "DEBUG_FIREBASE_FLAGS",
        title = "Enable Firebase (DEBUG Builds)",
        explanation = "Enable reading feature flag from Firebase on debug builds"
    )
}
