/*
 * Models three content filters, by product kind, by publisher name and by minimum and maximum
 * price, each carrying its own free-form type string.
 */
package app.search5

// ── ContentFilter hierarchy ───────────────────────────────────────────────────

sealed class ContentFilter {
    data class ContentType(val type: String, val values: List<ProductKind>) : ContentFilter()
    data class Publisher(val type: String, val publisherNames: List<PublisherName>) : ContentFilter()
    data class PriceRange(val type: String, val min: Double, val max: Double) : ContentFilter()
}
