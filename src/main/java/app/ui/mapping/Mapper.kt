/*
 * Converts F to T; the list overload maps each item in order.
 */
package app.ui.mapping

interface Mapper<F, T> {

    fun map(from: F): T

    fun map(from: List<F>): List<T> =
        from.map { item ->
            map(item)
        }
}
