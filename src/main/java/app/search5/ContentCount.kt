package app.search5

/**
 * The range of the number of contents the search service reports for a query; the upper end is
 * the total it found.
 */
data class ContentCount(
    val min: Int,
    val max: Int,
) {
    val total: Int
        get() = max
}
