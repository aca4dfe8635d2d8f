package wordpress

import app.network2.ApiResponseListener

/**
 * The config / CMS backend: the app's content config (page paths, saved as WordPressContent), the
 * brand config ("/config", brand logos) and the marketing sign-ups.
 */
interface WordPressClient {
    fun fetchConfig(lang: String, listener: ApiResponseListener)

    fun getBrandConfig(lang: String, listener: ApiResponseListener)

    fun subscribeNews(email: String, listener: ApiResponseListener)

    fun subscribeOffers(email: String, listener: ApiResponseListener)
}
