/*
 * Builds its value lazily from creator, passing the argument of the first get call that finds no
 * value. A non-null result is cached, and later calls return it without locking.
 */
package app.ui.mapping

@Suppress("UNCHECKED_CAST")
abstract class ResettableLazy<out T>(creator: (o: Any?) -> T?) {

    /**
     * Volatile so the unlocked read in get sees a value that initialize stored under the lock.
     */
    @Volatile
    private var value: T? = null

    private var creator: ((o: Any?) -> T?)? = creator

    // Creates the value once and drops the creator afterwards
    @Synchronized
    private fun initialize(o: Any?): T? {
        // Checking value again inside the lock stops two threads that both saw null in get from
        // calling creator twice.
        return value ?: creator!!(o).apply {
            value = this
        }.apply {
            // When creator returns null, it is kept, so the next get calls it again.
            if (this != null) creator = null
        }
    }

    fun get(o: Any?): T? {
        val v = value
        return if (v != null) {
            v
        } else {
            initialize(o)
        }
    }
}
