/*
 * Pairs an item with the ViewType of the row that shows it.
 */
package app.search3

data class ViewTypeWrapper<out T>(
    val data: T,
    val viewType: ViewType
)
