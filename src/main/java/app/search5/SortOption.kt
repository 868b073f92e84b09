/*
 * Lists the user-facing sort choices that toSortParam maps to sort inputs.
 */
package app.search5

enum class SortOption {
    PRICE_ASC,
    PRICE_DESC,
    NEARBY,
    NEW,
    EXPIRE_SOON,
    NOT_VISIBLE
}
