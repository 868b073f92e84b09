/*
 * Names the places a brochure can be opened from, for use in launch parameters.
 */
package app.navigation.params

enum class BrochureSource {
    Deeplink,
    DeeplinkMultiPush,
    Favorites,
    Notification,
    OtherBrochure,
    Search,
    Shelf,
    ShoppingList,
    StoreFinder,
    TopicShelf,
    Widget
}
