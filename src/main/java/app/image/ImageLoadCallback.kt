package app.image

import java.io.InputStream

/**
 * Receives a loaded image's stream, or the news that loading failed.
 */
interface ImageLoadCallback {
    fun onSuccess(logo: InputStream?)

    fun onError()
}
