package app.brochure9

/**
 * A product suggested on the first start; only its id is carried.
 */
data class SuggestedProduct(
    val id: String,
)
