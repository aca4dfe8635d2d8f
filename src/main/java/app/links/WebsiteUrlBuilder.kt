/*
 * Builds website links as a fixed base followed by a language code and, optionally, a path.
 */
package app.links

class WebsiteUrlBuilder(
    private val path: String?,
    private val languageCode: String
) {

    private fun withPath(path: String): String {
        return "$BASE_URL$languageCode$path"
    }

    private fun baseUrl(): String {
        return "$BASE_URL$languageCode"
    }

    /**
     * The path is appended with no separator: code "en" and path "/help" give BASE_URL +
     * "en/help", while a null path gives BASE_URL + "en".
     */
    fun url(): String {
        return path?.let {
            withPath(it)
        } ?: run {
            baseUrl()
        }
    }

    companion object {
        private const val BASE_URL = "https://www.app.example/"
    }
}
