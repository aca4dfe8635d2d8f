/*
 * Callable that does nothing, a default camera-permission request listener.
 */
package com.evdatec.ui.scanticketpage

internal class NoOpRequestCameraPermissionAction : () -> Unit {
    override fun invoke() {
        // no op
    }
}
