/*
 * Builds a TokenApi on the given endpoint, using the client configured by the PlainApiService
 * base, and exchanges a refresh token for a new token response. The grant type and client
 * credentials are fixed constants, so callers supply only the refresh token.
 */
package auth.token

import android.content.Context
import app.converter.JsonConverterFactory
import com.google.gson.JsonElement
import com.evdatec.data.services.old.base.PlainApiService
import retrofit2.Response
import retrofit2.Retrofit

class TokenService(
    context: Context,
    endpoint: String
) : PlainApiService(context) {

    private val api: TokenApi

    init {
        configureClient()
        val client = okHttpClientBuilder.build()
        api = Retrofit.Builder()
            .baseUrl(endpoint)
            .addConverterFactory(JsonConverterFactory.create())
            .client(client)
            .build()
            .create(TokenApi::class.java)
    }

    companion object {
        private const val GRANT_TYPE = "refresh_token"
        private const val CLIENT_ID = ""
        private const val CLIENT_SECRET = ""
    }

    /**
     * execute() blocks the calling thread until the server answers and throws on network failure,
     * so Android code must call this off the main thread.
     */
    fun refreshToken(refreshToken: String): Response<JsonElement> = api.requestToken(
        GRANT_TYPE,
        refreshToken,
        CLIENT_ID,
        CLIENT_SECRET
    ).execute()
}
