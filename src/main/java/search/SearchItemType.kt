package search

/**
 * Where a search suggestion comes from; CATEGORY is the title row of a group.
 */
enum class SearchItemType {
    RETAILER,
    PRODUCT,
    HISTORY,
    TRENDS,
    CATEGORY,
}
