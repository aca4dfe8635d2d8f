/*
 * Implements ServerConfig by handing out two shared companion objects, one per endpoint kind: the
 * four FallbackEndpoint properties all return enabledEndpoint, and the two ServiceEndpoint
 * properties return enabledSettings. Both objects report isEnabled() as true and carry a null url,
 * so callers get no address from this configuration.
 */
package app.di

class DisabledServerConfig : ServerConfig {
    companion object {
        val enabledEndpoint: ServerConfig.FallbackEndpoint = object : ServerConfig.FallbackEndpoint {
            override val url: String? = null
            override fun isEnabled() = true
        }
        private val enabledSettings = object : ServerConfig.ServiceEndpoint {
            override val url: String? = null
            override fun isEnabled() = true
        }
        private val instance = DisabledServerConfig()
    }

    /**
     * The getters return the same companion object on every read, so the four fallback properties
     * are always the identical instance.
     */
    override val cdnEndpoint: ServerConfig.FallbackEndpoint
        get() = enabledEndpoint
    override val webEndpoint: ServerConfig.FallbackEndpoint
        get() = enabledEndpoint
    override val apiEndpoint: ServerConfig.FallbackEndpoint
        get() = enabledEndpoint

    override val authEndpoint: ServerConfig.FallbackEndpoint
        get() = enabledEndpoint

    override val legacyCdnEndpoint: ServerConfig.ServiceEndpoint
        get() = enabledSettings
    override val legacyEndpoint: ServerConfig.ServiceEndpoint
        get() = enabledSettings
}
