/*
 * Picks a publisher's stored value: its name for MANUFACTURER, otherwise its id string.
 */
package app.brochure9

fun FavoritePublisher.favoriteValue(): String {
    return if (type == "MANUFACTURER") name else id.stringId
}
