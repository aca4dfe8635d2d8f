/*
 * Which activity list is shown: one-time parking or subscriptions.
 */
package app.parking.flow

enum class ActivitiesFlow {
    ONE_TIME_PARKING,
    SUBSCRIPTION
}
