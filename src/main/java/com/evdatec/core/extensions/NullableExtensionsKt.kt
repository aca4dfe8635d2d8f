package com.evdatec.core.extensions

/**
 * A scope function that allows for the result of applying two let calls to non-null type values
 */
inline fun <A : Any, B : Any, R> letIfNotNull(a: A?, b: B?, block: (A, B) -> R?): R? {
    // Returns null when either argument is null or when block returns null. block runs only when
    // both are non-null.
    return a.let { item1 -> b.let { item2 ->
        if (item1 == null || item2 == null) null else block(item1, item2)
    } }
}

/**
 * The same with the first value as receiver: a.letIfNotNull(b) { a, b -> ... }.
 */
@JvmName("letIfNotNullOn")
inline fun <A : Any, B : Any, R> A?.letIfNotNull(b: B?, block: (A, B) -> R?): R? = letIfNotNull(this, b, block)
