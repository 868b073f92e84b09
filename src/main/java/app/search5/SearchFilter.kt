/*
 * Tags each search filter with a fixed name: contentType, publisher or price.
 */
package app.search5

// Filter model with a fixed `name` discriminator.
sealed class SearchFilter(val name: String) {

    /**
     * The package-qualified name is needed because a plain ContentType here would resolve to this
     * nested class.
     */
    data class ContentType(val type: List<app.search5.ContentType>) : SearchFilter("contentType")

    data class Publisher(val publisherNames: List<PublisherName>) : SearchFilter("publisher")

    data class Price(val min: Double, val max: Double) : SearchFilter("price")
}
