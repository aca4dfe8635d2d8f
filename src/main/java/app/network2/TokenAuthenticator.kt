/*
 * Serves as OkHttp's authenticator: it retries a challenged request with the access token
 * currently in preferences. refreshToken separately exchanges the stored refresh token and saves
 * both new tokens.
 */
package app.network2

import android.content.Context
import session.AuthManager
import auth.token.TokenService
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val authManager: AuthManager,
    private val authServiceEndPoint: String,
    private val context: Context,
    private val sharedPreferenceProvider: PreferenceStorage
) : Authenticator {

    /**
     * Builds the retry from the stored token without refreshing it, so a new token must already be
     * stored for the retry to carry it.
     */
    override fun authenticate(route: Route?, response: Response): Request {
        return response.request
            .newBuilder()
            .header("Authorization", "Bearer ${sharedPreferenceProvider.getAccessToken()}")
            .build()
    }

    fun refreshToken(): String {

        val tokenService = TokenService(context, authServiceEndPoint)
        val refreshToken = sharedPreferenceProvider.getRefreshToken()
        val serviceResponse = tokenService.refreshToken(refreshToken)

        if (serviceResponse.isSuccessful) {

            val newTokens = serviceResponse.body()?.asJsonObject

            if (newTokens != null) {
                val newAccessToken = newTokens["access_token"].asString
                val freshRefreshToken = newTokens["refresh_token"].asString
                sharedPreferenceProvider.setAccessToken(newAccessToken)
                sharedPreferenceProvider.setRefreshToken(freshRefreshToken)
                // Called only after both tokens are stored.
                authManager.ignoreFlag(true)
                return newAccessToken
            }
        }
        // Reached when the refresh call fails or returns no body; the stored tokens stay
        // unchanged.
        return ""
    }

    companion object
}
