/*
 * Empty carries no publishers; Loaded carries the given list, which may still be empty.
 */
package app.shelf.state

import app.publisher.item.SuggestedPublisherItem

internal sealed class ItemsState(
    open val items: List<SuggestedPublisherItem>
) {

    object Empty : ItemsState(emptyList())

    data class Loaded(override val items: List<SuggestedPublisherItem>) : ItemsState(items)
}
