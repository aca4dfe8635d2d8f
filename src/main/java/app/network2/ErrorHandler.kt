/*
 * Turns a call's throwable into a listener callback based on its message.
 */
package app.network2

import logging.AppLogger

object ErrorHandler {
    fun handleError(throwable: Throwable, listener: ApiResponseListener) {
        when (throwable.message) {
            "no_network_connection" -> {
                listener.onNetworkError()
            }
            "Socket closed", "Canceled" -> {
                AppLogger.log("Last API call was cancelled.")
            }
            else -> {
                listener.onFailure()
            }
        }
    }
}
