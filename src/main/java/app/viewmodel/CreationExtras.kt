package app.viewmodel

abstract class CreationExtras {
    interface Key

    /**
     * Each instance owns its own map, which the map property exposes for mutation.
     */
    private val extrasMap = mutableMapOf<Key, Any?>()

    /**
     * Gets Extra by its `key`.
     * @param key the key of the element to return.
     * @return The extra's element, or `null` if there is no element associated with the given key.
     */
    abstract operator fun get(key: Key): Any?

    object EmptyExtras : CreationExtras() {
        // Always null, even if entries were put into its map.
        override fun get(key: Key): Any? = null
    }

    /**
     * Map backing this class.
     */
    val map: MutableMap<Key, Any?>
        get() = extrasMap
}
