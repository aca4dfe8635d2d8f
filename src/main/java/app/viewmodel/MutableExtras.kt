package app.viewmodel

/**
 * Extras implementation that allows extras modification.
 */
class MutableExtras(
    initialExtras: CreationExtras = CreationExtras.EmptyExtras
) : CreationExtras() {
    init {
        // Entries are copied once, so later changes to either map stay separate.
        map.putAll(initialExtras.map)
    }

    override fun get(key: Key): Any? {
        return map[key]
    }

    /**
     * Set new `extra` `element` for a given `key`. If there is an existing extra associated with the key, it will be replaced with [element]
     */
    operator fun <T> set(key: Key, element: T) {
        map[key] = element
    }
}
