/*
 * Pairs a WaitListProduct with a mutable isExpanded flag that starts false.
 */
package com.evdatec.domain.model.subscription

data class WaitListItem(
    val product: WaitListProduct,
    var isExpanded: Boolean = false
)
