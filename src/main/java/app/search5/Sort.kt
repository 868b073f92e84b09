/*
 * Wraps a single sort type with no direction.
 */
package app.search5

data class Sort(val sortType: SortType)
