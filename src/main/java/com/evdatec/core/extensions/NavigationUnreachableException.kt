/*
 * A runtime exception whose second constructor builds a message naming the directions and the
 * origin destination.
 */
package com.evdatec.core.extensions

import androidx.navigation.NavDestination
import androidx.navigation.NavDirections

internal class NavigationUnreachableException : RuntimeException {
    constructor(message: String) : super(message)

    constructor(destination: NavDirections, origin: NavDestination?) : this(
        message = "Navigation $destination is unreachable from $origin"
    )
}
