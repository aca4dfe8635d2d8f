package app.di

/**
 * The one setting for every backend's base URL: the JVM system property `indigo.backend.url`.
 * Unset, a base URL stays as written. Set (e.g. `http://127.0.0.1:8080/`), each base URL becomes
 * `<property><host><path>`, so one server (the stand-in, stubs/backend) serves all backends, each
 * under its host name as path prefix.
 */
object BackendUrl {
    const val PROPERTY = "indigo.backend.url"

    @JvmStatic
    fun of(url: String): String {
        val prefix = System.getProperty(PROPERTY) ?: return url
        return prefix.trimEnd('/') + "/" + url.substringAfter("://")
    }
}
