/*
 * Derives a publisher's display label and search target from its type string, which is matched
 * exactly and case-sensitively.
 */
package app.search5

import app.brochure9.Publisher
import app.brochure9.SearchTarget

/**
 * SECTOR and RETAILER use the id's string form, and every other type uses the name.
 */
fun Publisher.publisherLabel(): String = when (type) {
    "SECTOR", "RETAILER" -> id.stringId
    else -> name
}

fun Publisher.publisherTarget(): SearchTarget = when (type) {
    "RETAILER" -> SearchTarget.PUBLISHER
    "SECTOR" -> SearchTarget.SECTOR
    "MANUFACTURER" -> SearchTarget.SEARCH
    else -> SearchTarget.SEARCH
}
