/*
 * Exposes a MutableLiveData as read-only LiveData by returning the same instance upcast.
 */
@file:JvmName("MutableLiveDataKt")

package com.evdatec.core.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.asLiveData() : LiveData<T> {
    return this
}
