/*
 * Pairs a sort field with an ascending or descending direction.
 */
package app.search5

data class SortInput(val sortType: SortType, val direction: SortDirection)
