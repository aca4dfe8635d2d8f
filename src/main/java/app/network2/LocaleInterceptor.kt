/*
 * Sets Accept-Language on every request to the language of the device's default locale.
 */
package app.network2

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent

class LocaleInterceptor: Interceptor, KoinComponent {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("Accept-Language", Locale.getDefault().language).build()
        return chain.proceed(request)
    }
}
