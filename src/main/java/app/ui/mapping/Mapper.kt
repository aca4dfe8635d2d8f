package app.ui.mapping

interface Mapper {

    fun map(from: Any): Any

    /**
     * Maps each element in order through the single-item map, so empty input gives an empty list.
     */
    fun map(from: List<Any>): List<Any> =
        from.map { item ->
            map(item)
        }
}
