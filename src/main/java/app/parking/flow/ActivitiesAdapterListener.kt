package app.parking.flow

/**
 * How a My Activities page passes a message up to the screen, which shows it.
 */
interface ActivitiesAdapterListener {
    fun onMessage(message: String)

    fun onMessageRes(messageRes: Int)
}
