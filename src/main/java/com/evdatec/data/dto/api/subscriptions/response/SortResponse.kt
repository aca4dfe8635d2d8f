/*
 * Two sort flags that are false when Kotlin code builds it without arguments.
 */
package com.evdatec.data.dto.api.subscriptions.response

data class SortResponse(
    val sorted: Boolean = false,
    val unsorted: Boolean = false
)
