/*
 * An IOException for a lost network, with a constant naming that case.
 */
package com.evdatec.data.dto.api.apierror

import java.io.IOException

class NoNetworkException(message: String?) : IOException(message) {
    companion object {
        const val NO_NETWORK_CONNECTION = "no_network_connection"
    }
}
