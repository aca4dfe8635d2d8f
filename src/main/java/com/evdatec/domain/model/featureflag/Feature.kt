/*
 * Common toggle contract: storage key, display title, explanation and default state.
 */
package com.evdatec.domain.model.featureflag

interface Feature {
    val key: String
    val title: String
    val explanation: String
    val defaultValue: Boolean
}
