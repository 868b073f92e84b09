package app.brochure9

/**
 * The type of pricing.
 */
enum class PriceType {
    /**
     * Declaration order sets the ordinals, so reordering changes any ordinal-based sorting.
     */
    SALES_PRICE,
    REGULAR_PRICE,
    SPECIAL_PRICE,
    RECOMMENDED_RETAIL_PRICE,
    OTHER
}
