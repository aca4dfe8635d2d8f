package app.reservation.storage

/**
 * Receives what a RealmStorage read found, or why it found nothing.
 */
interface RealmListener<T> {

    fun onSuccess(result: T)

    fun onError(message: String)
}
