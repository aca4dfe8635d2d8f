/*
 * Extension that returns InstanceHolder.getInstance() and does not use its receiver.
 */
package app.util2

fun ServiceSource.instanceHolder(): InstanceHolder {
    val instance = InstanceHolder.getInstance()

    return instance
}
