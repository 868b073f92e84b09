package app.search4

/**
 * Which filter sheet is open: NONE, or one entry per filter chip kind that SearchViewState reads.
 */
enum class BottomSheetVisibilityType {
    NONE,
    PRICE,
    CONTENT,
    RETAILER,
    SORT
}
