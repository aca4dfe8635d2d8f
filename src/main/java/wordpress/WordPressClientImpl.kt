/*
 * Implements WordPressClient over a Retrofit proxy of WordPressApi, built once in the constructor.
 * Each method turns its arguments into the matching API call, wrapping the e-mail in a request
 * object for the two sign-ups. It then enqueues the call, so the request runs off the calling
 * thread. The listener is handed to createCallback from PlainApiService, so the reply reaches the
 * listener passed in.
 */
package wordpress

import android.content.Context
import app.converter.JsonConverterFactory
import app.di.BackendUrl
import app.network2.ApiResponseListener
import com.evdatec.data.dto.api.wordpress.SubscribeToNewsRequest
import com.evdatec.data.dto.api.wordpress.SubscribeToOffersRequest
import com.evdatec.data.services.old.base.PlainApiService
import retrofit2.Retrofit

/**
 * Client of the config / CMS backend at the configured endpoint (through the backend URL setting).
 * Each call is enqueued; the reply reaches the listener.
 */
class WordPressClientImpl(context: Context, endpoint: String) : PlainApiService(context), WordPressClient {

    private val api: WordPressApi

    /**
     * configureClient runs first, so whatever it sets on the inherited okHttpClientBuilder is part
     * of the client built below.
     */
    init {
        configureClient()
        api = Retrofit.Builder()
            .baseUrl(BackendUrl.of(endpoint))
            .addConverterFactory(JsonConverterFactory.create())
            .client(okHttpClientBuilder.build())
            .build()
            .create(WordPressApi::class.java)
    }

    override fun fetchConfig(lang: String, listener: ApiResponseListener) {
        api.fetchConfig(lang).enqueue(createCallback(listener))
    }

    override fun getBrandConfig(lang: String, listener: ApiResponseListener) {
        api.getBrandConfig(lang).enqueue(createCallback(listener))
    }

    override fun subscribeNews(email: String, listener: ApiResponseListener) {
        api.subscribeNews(SubscribeToNewsRequest(email)).enqueue(createCallback(listener))
    }

    override fun subscribeOffers(email: String, listener: ApiResponseListener) {
        api.subscribeOffers(SubscribeToOffersRequest(email)).enqueue(createCallback(listener))
    }
}
