package brochure.sort

import app.brochure9.AdPlacement
import app.logging.Logger

/**
 * Gives the same result as toWireName, e.g. NEARBY gives "nearby".
 */
fun BrochureSort.toKey(): String {
    return this.name.lowercase()
}

fun BrochureSort.toPlacement(): AdPlacement {
    return when (this) {
        BrochureSort.NEW -> AdPlacement.shelfSortPublishDate
        BrochureSort.NEARBY -> AdPlacement.shelfSortDistance
        BrochureSort.POPULAR -> AdPlacement.shelfSortManaged
    }
}

/**
 * These ids are fixed by hand rather than taken from ordinals, so reordering the constants keeps
 * them stable.
 */
fun BrochureSort.toId(): Int {
    return when (this) {
        BrochureSort.NEW -> 0
        BrochureSort.NEARBY -> 1
        BrochureSort.POPULAR -> 2
    }
}

/**
 * Translation of brochure sort strings from wire to enum.
 */
fun String.fromKey(): BrochureSort? {
    // Matching is exact and case-sensitive, so "NEW" returns null.
    return when (this) {
        "new" -> BrochureSort.NEW
        "nearby" -> BrochureSort.NEARBY
        "popular" -> BrochureSort.POPULAR
        else -> null
    }
}

/**
 * Translation of brochure sort strings from enum to wire.
 */
fun BrochureSort.toWireName(): String {
    return name.lowercase()
}

/**
 * Maps an id back to its sorting; unknown ids fall back to [BrochureSort.NEARBY].
 */
fun Int.fromId(): BrochureSort {
    // The branches reuse toId() so both directions stay in step. For example, 3 is logged and maps
    // to NEARBY.
    return when (this) {
        BrochureSort.NEARBY.toId() -> BrochureSort.NEARBY
        BrochureSort.POPULAR.toId() -> BrochureSort.POPULAR
        BrochureSort.NEW.toId() -> BrochureSort.NEW
        else -> {
            Logger.log("Returning fallback sorting for id -> $this")
            BrochureSort.NEARBY
        }
    }
}
