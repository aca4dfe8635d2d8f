/*
 * Callable that does nothing, used as a default screen listener.
 */
package com.evdatec.ui.scanticketpage

internal class NoOpCameraPermissionAction : () -> Unit {
    override fun invoke() {
        // no op
    }
}
