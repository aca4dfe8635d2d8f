/*
 * Lets callers observe single-event LiveData with a plain lambda by wrapping it in an
 * EventObserver.
 */
package com.evdatec.core.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

inline fun <T> LiveData<SingleEvent<T>>.observeEvent(
    owner: LifecycleOwner,
    noinline block: (T) -> Unit
) {
    observe(owner, EventObserver(block))
}
