/*
 * Pairs optional row data with its ListItemType; data-class equality and hashing cover both.
 */
package app.diffing

data class RecyclerItem(val itemData: Any? = null, val viewType: ListItemType)
