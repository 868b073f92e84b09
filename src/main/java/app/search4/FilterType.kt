package app.search4

/**
 * Besides NONE, there is one entry per filter chip kind that ViewState reads.
 */
enum class FilterType {
    NONE,
    PRICE,
    CONTENT,
    RETAILER,
    SORT
}
