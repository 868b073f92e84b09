/*
 * Converts BrochureSource values to and from lowercase strings; every enum value round-trips
 * through serialize and deserialize.
 */
package app.navigation.params

internal fun BrochureSource.serialize(): String {
    return this.name.lowercase()
}

/**
 * Matching is exact and case-sensitive, so "Search" or any unknown string gives null.
 */
internal fun String.deserialize(): BrochureSource? = when (this) {
    "favorites" -> BrochureSource.Favorites
    "shoppinglist" -> BrochureSource.ShoppingList
    "storefinder" -> BrochureSource.StoreFinder
    "search" -> BrochureSource.Search
    "topicshelf" -> BrochureSource.TopicShelf
    "widget" -> BrochureSource.Widget
    "otherbrochure" -> BrochureSource.OtherBrochure
    "shelf"-> BrochureSource.Shelf
    "notification"-> BrochureSource.Notification
    "deeplink"-> BrochureSource.Deeplink
    "deeplinkmultipush"-> BrochureSource.DeeplinkMultiPush
    else -> null
}
