/*
 * Stops each request before it is sent when the device has no network connection.
 */
package app.network2

import android.content.Context
import app.util.AndroidUtils
import com.evdatec.data.dto.api.apierror.NoNetworkException
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent

class NetworkCheckInterceptor(private val context: Context): Interceptor, KoinComponent {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!AndroidUtils.isNetworkConnected(context))
            // This message is the string ErrorHandler maps to onNetworkError; any other message
            // there leads to onFailure.
            throw NoNetworkException("no_network_connection")

        return chain.proceed(chain.request()
            .newBuilder()
            .build())
    }

}
