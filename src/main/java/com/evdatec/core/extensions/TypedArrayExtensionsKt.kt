package com.evdatec.core.extensions

import android.content.res.TypedArray

/**
 * Executes the given [block] function on this [TypedArray] and then recycles it.
 * @see [TypedArray.recycle]
 */
fun TypedArray.useAndRecycle(block: TypedArray.() -> Unit) {
    // The array is recycled even if block throws, so it must not be used after this returns.
    try {
        block()
    } finally {
        recycle()
    }
}
