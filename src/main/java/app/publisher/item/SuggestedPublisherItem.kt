/*
 * Wraps a Publisher so it can be a list item with an id and favorite data. All three values are
 * read from the publisher once, at construction, and equality and hashing depend on the publisher
 * alone.
 */
package app.publisher.item

import app.brochure9.Favoritable
import app.brochure9.Publisher
import app.brochure9.favoriteType
import app.brochure9.favoriteValue
import common.Identifiable

/**
 * Wrapper for a suggested [Publisher] that implements the [Identifiable] and [Favoritable] interfaces.
 */
class SuggestedPublisherItem(val publisher: Publisher) : Identifiable,
    Favoritable {

    override val id = publisher.id.stringId

    val itemType = 1

    override val favoriteType = publisher.favoriteType

    override val favoriteValue = publisher.favoriteValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuggestedPublisherItem) return false

        // Only the wrapped publisher is compared, because the other fields are all derived from
        // it.
        if (publisher != other.publisher) return false

        return true
    }

    override fun hashCode(): Int {
        return publisher.hashCode()
    }

    override fun toString(): String {
        return "SuggestedPublisherItem(publisher=$publisher)"
    }

}
