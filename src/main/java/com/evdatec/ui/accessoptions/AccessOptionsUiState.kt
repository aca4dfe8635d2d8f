/*
 * Holds one immutable snapshot of the screen, rendered in full on each emission.
 */
package com.evdatec.ui.accessoptions

data class AccessOptionsUiState(
    val isLoading: Boolean = false,
    val isItemSelected: Boolean = false,
    val accessOptionsList: List<AccessOptionItem> = emptyList(),
    val navigationEvent: AccessOptionsEvent? = null
)
