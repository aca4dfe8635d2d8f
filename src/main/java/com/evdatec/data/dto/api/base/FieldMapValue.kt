/*
 * Has the same shape as FieldMapContainer, but wraps a single generic value.
 */
package com.evdatec.data.dto.api.base

data class FieldMapValue<T>(
    val value: T,
    val code: String? = null,
    val inactive: Boolean? = null
)
