/*
 * Generic holder pairing any payload type with an isLast flag; unlike the other models here, it is
 * not Serializable.
 */
package com.evdatec.domain.model.subscription

data class Page<T>(
    val isLast: Boolean,
    val data: T
)
