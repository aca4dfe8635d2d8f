/*
 * Collects the wrapped values of checked items, keeping list order.
 */
package com.evdatec.adapter

object SelectionUtils {
    @JvmStatic
    fun extractSelectedItems(items: List<SelectionAdapter.SelectableItem>): List<Any> {
        return items.filter { it.isChecked }.map { it.item }
    }
}
