/*
 * Maps the first content badge's type string to a Badge. Empty lists and unknown types give null.
 */
package app.brochure4

import app.brochure9.Badge

internal fun List<ContentBadge>.toContentBadge(): Badge? {
    return when(this.firstOrNull()?.type) {
        "new" -> Badge.New
        "popular" -> Badge.Popular
        "expiring_soon", "expiring" -> Badge.ExpiringSoon
        "expiringSoon" -> Badge.ExpiringSoon
        else -> null
    }
}
