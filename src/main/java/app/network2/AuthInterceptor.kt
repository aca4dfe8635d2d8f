/*
 * Adds a bearer access token from preferences to each request and handles a 401 reply. A lock on
 * the interceptor lets only one thread refresh at a time. If the stored token changed after the
 * request was sent, the request is retried with the new token. Otherwise the refresh token is
 * exchanged through TokenService, both new tokens are saved, any "Token" field in the JSON body is
 * rewritten, and the request is retried. If the refresh fails, the app is sent to login and the
 * 401 reply is returned.
 */
package app.network2

import android.content.Context
import app.http.ResponseUtils
import auth.token.TokenService
import com.google.gson.JsonObject
import com.evdatec.localstorage.sharedpreference.PreferenceStorage
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

class AuthInterceptor(
    private val context: Context,
    private val sharedPreferenceProvider: PreferenceStorage,
    private val authServiceEndPoint: String,
    private val logoutInterceptor: LogoutInterceptor
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read before the call, so that a token stored by another thread's refresh can be detected
        // below.
        val tokenAtTimeRequested = sharedPreferenceProvider.getAccessToken()
        val originalBody = chain.request().body
        val response = proceedWithToken(chain, chain.request(), tokenAtTimeRequested, null)

        if (response.code == 401) {

            // Threads that were waiting here find a changed token at the next check and retry with
            // it, which avoids a second refresh.
            synchronized(this) {

                // The 401 response is closed just before a retry, so its connection is released;
                // without a retry it is returned open, for the caller to read.
                val freshToken = sharedPreferenceProvider.getAccessToken()
                if (tokenAtTimeRequested != freshToken) {

                    ResponseUtils.closeResponse(response)
                    return proceedWithToken(chain, response.request, freshToken, null)
                }

                // Read before refreshing so that the body can be rebuilt for the retry; a null
                // here means the original body is kept.
                val requestBodyCopy = originalBody?.let { readRequestBody(it) }

                val tokenService = TokenService(context, authServiceEndPoint)
                val refreshToken = sharedPreferenceProvider.getRefreshToken()
                val serviceResponse = tokenService.refreshToken(refreshToken)

                if (serviceResponse.isSuccessful) {

                    val newTokens = serviceResponse.body()?.asJsonObject

                    // A successful reply with no body skips the retry, and the original 401 is
                    // returned.
                    if (newTokens != null) {

                        saveTokens(sharedPreferenceProvider, newTokens)
                        val newAccessToken = newTokens["access_token"].asString

                        replaceToken(requestBodyCopy, newAccessToken)

                        ResponseUtils.closeResponse(response)
                        return proceedWithToken(
                            chain,
                            response.request,
                            newAccessToken,
                            requestBodyCopy?.let { buildRequestBody(it) }
                        )
                    }
                } else {

                    // The method then falls through and returns the 401 reply.
                    logoutInterceptor.redirectToLogin()
                }
            }
        }

        return response
    }

    private fun readRequestBody(requestBody: RequestBody): JSONObject? {

        // Gives null for an empty body, a body that is not JSON or a write failure.
        return try {
            val bodyStr = Buffer().use { buffer ->
                requestBody.writeTo(buffer)
                buffer.readUtf8()
            }
            if (bodyStr.isNotEmpty()) JSONObject(bodyStr)
            else null
        } catch (e: IOException) {
            null
        } catch (e: JSONException) {
            null
        }
    }

    private fun buildRequestBody(jsonObject: JSONObject): RequestBody {

        return jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    private fun proceedWithToken(
        chain: Interceptor.Chain,
        request: Request,
        token: String,
        body: RequestBody?
    ): Response {

        // header() replaces any Authorization value already set on the request.
        val newReqBuilder = request.newBuilder().header("Authorization", "Bearer $token")

        // Without a new body, the builder keeps the request's original method and body.
        if (body != null)
            newReqBuilder.method(request.method, body)

        return chain.proceed(newReqBuilder.build())
    }

    private fun saveTokens(preferences: PreferenceStorage, tokens: JsonObject) {

        val freshToken = tokens["access_token"].asString
        preferences.setAccessToken(freshToken)

        val refreshToken = tokens["refresh_token"].asString
        preferences.setRefreshToken(refreshToken)
    }

    private fun replaceToken(jsonObject: JSONObject?, newAccessToken: String) {

        // takeIf gives null when the key is absent, and nothing changes then; for example
        // {"Token":"old","a":1} becomes {"Token":"new","a":1}.
        jsonObject?.takeIf { it.has("Token") }.run {
            this?.remove("Token")
            this?.put("Token", newAccessToken)
        }
    }

    companion object
}
