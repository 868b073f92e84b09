/*
 * Converts a Section to its lowercase enum name and back, so SHOPPING_PLANNER becomes
 * "shopping_planner"; any other string deserializes to null.
 */
package app.bottomsection

internal fun Section.serialize(): String {
    return name.lowercase()
}

internal fun String.deserialize(): Section? {
    return when (this) {
        Section.SHELF.serialize() -> Section.SHELF
        Section.FAVORITES.serialize() -> Section.FAVORITES
        Section.SHOPPING_PLANNER.serialize() -> Section.SHOPPING_PLANNER
        Section.MENU.serialize() -> Section.MENU
        else -> null
    }
}
