/*
 * Round-trips SearchTarget through lowercase text; any unknown string, including uppercase, falls
 * back to PUBLISHER.
 */
package app.brochure9

fun SearchTarget.serialize(): String = name.lowercase()

fun String.parseSearchTarget(): SearchTarget = when (this) {
    "search" -> SearchTarget.SEARCH
    "sector" -> SearchTarget.SECTOR
    else -> SearchTarget.PUBLISHER
}
