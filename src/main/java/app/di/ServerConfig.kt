/*
 * Describes six server endpoints: four FallbackEndpoint and two ServiceEndpoint, each with an
 * isEnabled flag and a nullable url. UrlEndpointSettings and UrlEndpoint wrap a fixed non-null url
 * and report isEnabled() as false.
 */
package app.di

interface ServerConfig {
    val cdnEndpoint: FallbackEndpoint
    val webEndpoint: FallbackEndpoint
    val apiEndpoint: FallbackEndpoint
    val authEndpoint: FallbackEndpoint
    val legacyCdnEndpoint: ServiceEndpoint
    val legacyEndpoint: ServiceEndpoint

    /**
     * ServiceEndpoint and FallbackEndpoint declare the same members but are separate types, so one
     * cannot be passed where the other is expected.
     */
    interface ServiceEndpoint {
        fun isEnabled(): Boolean
        val url: String?
    }

    interface FallbackEndpoint {
        fun isEnabled(): Boolean
        val url: String?
    }

    class UrlEndpointSettings(override val url: String) : ServiceEndpoint {
        override fun isEnabled(): Boolean = false
    }

    class UrlEndpoint(override val url: String) : FallbackEndpoint {
        override fun isEnabled(): Boolean  = false
    }
}
