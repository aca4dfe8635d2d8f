package app.http

import okhttp3.Response

object ResponseUtils {
    /**
     * Closes the response so its connection is released before the request is sent again.
     */
    @JvmStatic
    fun closeResponse(response: Response) {
        response.close()
    }
}
