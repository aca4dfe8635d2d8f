/*
 * Wraps the callback so it runs only when getContentIfNotHandled returns content, letting each
 * SingleEvent's content be acted on at most once.
 */
package com.evdatec.core.livedata

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit
) : Observer<SingleEvent<T>> {

    fun onEvent(value: SingleEvent<T>) {
        value.getContentIfNotHandled()?.let { content ->
            onEventUnhandledContent.invoke(content)
        }
    }

    override fun onChanged(t: SingleEvent<T>) {
        onEvent(t)
    }
}
