/*
 * Calls a listener repeatedly on the main thread, once per delay, until stopped or restarted; the
 * flow's loop checks isRunning, which reads the shared job field.
 */
package com.evdatec.core.livedata

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class Poller {

    private var job: Job? = null
    val isRunning: Boolean
        get() = job?.isActive ?: false

    // Calls the listener and emits once per delay while the job is active
    private val pollingFlow = { requestDelay: Long, listener: () -> Unit ->
        flow {
            while (isRunning) {
                listener()
                emit(Unit)
                // Delay is cancellable, so stop ends the loop here without another listener call.
                delay(requestDelay)
            }
        }
    }

    fun collectPolling(delayMillis: Long, listener: () -> Unit) {
        // Cancelling first keeps at most one polling loop per Poller.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            pollingFlow(delayMillis, listener).collect()
        }
        job?.start()
    }

    fun stop() {
        job?.cancel()
    }


}
