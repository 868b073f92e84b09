package app.search5

/**
 * A part of the query that the search service recognised, such as a retailer, a sector or a tag;
 * type names the kind ("RETAILER", "SECTOR", "TAG").
 */
data class RecognizedEntity(
    val id: String,
    val type: String,
    val text: String,
)
