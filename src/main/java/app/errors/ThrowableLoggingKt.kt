/*
 * Logs the receiver via AppLogger and returns it, so it can be thrown inline.
 */
package app.errors

import logging.AppLogger

fun Throwable.logThrowable(): Throwable {
    AppLogger.log(this)
    return this
}
