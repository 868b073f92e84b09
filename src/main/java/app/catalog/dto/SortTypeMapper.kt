/*
 * Parses a response SortDto's sortType string into a Sort model.
 */
package app.catalog.dto

import app.search5.Sort
import app.search5.SortType
import app.logging.Logger

fun SortDto.toSortModel() =
    Sort(
        sortType = when (this.sortType) {
            "price" -> SortType.PRICE
            "relevance" -> SortType.RELEVANCE
            "validityEnd" -> SortType.VALIDITY_END
            else -> {
                // An unknown or differently cased string is logged and read as relevance, so the
                // mapping does not fail.
                Logger.warn("Unexpected sortType: fallback to relevance")
                SortType.RELEVANCE
            }
        }
    )
