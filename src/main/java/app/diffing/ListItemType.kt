package app.diffing

/**
 * The kind of a list row; code is its RecyclerView view type.
 */
enum class ListItemType(val code: Int) {
    HEADER(0),
    DATA(1),
    EMPTY(2),
    PROGRESS(3)
}
