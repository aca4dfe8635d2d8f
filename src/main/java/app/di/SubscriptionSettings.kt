package app.di

/**
 * Limits of the subscription flows: how many days ahead the calendar lets a subscription start.
 */
class SubscriptionSettings {
    fun getMaxCalendarDays(): Int = 30
}
