/*
 * Lists the fields that search results can be sorted by.
 */
package app.search5

enum class SortType { RELEVANCE, PRICE, VALIDITY_END }
