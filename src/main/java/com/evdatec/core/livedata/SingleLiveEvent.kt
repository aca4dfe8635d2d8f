package com.evdatec.core.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import logging.AppLogger
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            AppLogger.f("Multiple observers registered but only one will be notified of changes.")
        }

        // Only the first pending value after an update reaches the observer
        super.observe(owner, dispatchToObserver(observer))
    }

    private fun dispatchToObserver(observer: Observer<in T>): Observer<T> {
        return Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(value: T) {
        // Set before super.setValue so the wrapper treats this value as pending.
        pending.set(true)
        super.setValue(value)
    }
}
