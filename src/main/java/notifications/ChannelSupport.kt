package notifications

/**
 * Called by MessagingService before it creates its channel; the channel classes need nothing
 * set up first on the JVM or on API 26+.
 */
object ChannelSupport {

    fun prepare() {}
}
