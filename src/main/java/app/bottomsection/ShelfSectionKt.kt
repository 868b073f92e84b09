/*
 * Converts a ShelfSection to its lowercase name and back, returning null for any unrecognised
 * string.
 */
package app.bottomsection

internal fun ShelfSection.serialize(): String {
    return name.lowercase()
}

internal fun String.toShelfSection(): ShelfSection? {
    return when (this) {
        ShelfSection.SHELF.serialize() -> ShelfSection.SHELF
        ShelfSection.CATEGORIES.serialize() -> ShelfSection.CATEGORIES
        else -> null
    }
}
