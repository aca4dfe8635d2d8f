/*
 * Navigates only when the current destination defines the requested action id. Otherwise it logs a
 * NavigationUnreachableException.
 */
package com.evdatec.core.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.errors.logThrowable

/**
 * Returns null if expected adjacent destination is reachable.
 */
fun NavController.navigateIfReachable(navDirections: NavDirections): Throwable? {
    val skipReachabilityCheck = shouldSkipReachabilityCheck()
    if (skipReachabilityCheck) {
        navigate(navDirections)
        return null
    }
    // A null currentDestination makes the lookup null, so that case is treated as unreachable.
    return if (currentDestination?.getAction(navDirections.actionId) != null) {
        navigate(navDirections)
        null
    } else {
        // The return value is whatever logThrowable yields for the new exception.
        NavigationUnreachableException(navDirections, currentDestination).logThrowable()
    }
}

private fun shouldSkipReachabilityCheck(): Boolean {
    return false
}
