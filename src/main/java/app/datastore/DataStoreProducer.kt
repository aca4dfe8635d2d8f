/*
 * Adapts a lambda into a DataStore CorruptionHandler; on corruption the store receives whatever
 * value the lambda builds from the exception.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * proxy for data producer
 */

class DataStoreProducer<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData.invoke(ex)
}
