/*
 * Gives the two directions a sort input can take.
 */
package app.search5

enum class SortDirection { ASC, DESC }
