package com.evdatec.ui.debugmenu.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evdatec.R

abstract class DebugMenuDestinations {
    companion object {
        /**
         * Action-only directions carry no arguments. The ids name the settings and feature-flag
         * fragment destinations of the navigation graph (xml/debug_menu_graph).
         */
        fun debugSettingsDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.debugSettingActivity)

        fun debugLogsDestination(): NavDirections =
            ActionOnlyNavDirections(R.id.debugLogsActivity)
    }
}
