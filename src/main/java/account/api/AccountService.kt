/*
 * Builds an AccountApi on the account endpoint, using the OkHttp client set up by the
 * AuthApiService base, and runs authentication asynchronously. The result reaches the caller only
 * through the listener wrapped by createCallback.
 */
package account.api

import android.content.Context
import app.converter.JsonConverterFactory
import app.network2.ApiResponseListener
import app.network2.LogoutInterceptor
import com.evdatec.data.services.old.base.AuthApiService
import retrofit2.Retrofit

class AccountService(
    context: Context,
    accountEndpoint: String,
    authEndpoint: String,
    logoutInterceptor: LogoutInterceptor
) : AuthApiService(
    context,
    authEndpoint,
    logoutInterceptor
) {
    private var api: AccountApi? = null

    init {
        // With an empty account endpoint no API is built, so api stays null and authenticate does
        // nothing.
        if (accountEndpoint.isNotEmpty()) {
            configureClient()
            val client = okHttpClientBuilder.build()
            api = Retrofit.Builder()
                .baseUrl(accountEndpoint)
                .addConverterFactory(JsonConverterFactory.create())
                .client(client)
                .build()
                .create(AccountApi::class.java)
        }
    }

    fun authenticate(listener: ApiResponseListener) {
        // The call is enqueued rather than executed, so this returns at once.
        api?.authenticateAccount()?.enqueue(createCallback(listener))
    }
}
