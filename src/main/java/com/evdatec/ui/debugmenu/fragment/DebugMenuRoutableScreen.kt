/*
 * Closed set of screens that the debug menu's state can route to.
 */
package com.evdatec.ui.debugmenu.fragment

sealed class DebugMenuRoutableScreen {
    object SettingsScreen : DebugMenuRoutableScreen()

    object LogsScreen : DebugMenuRoutableScreen()

    object FallbackScreen : DebugMenuRoutableScreen()
}
