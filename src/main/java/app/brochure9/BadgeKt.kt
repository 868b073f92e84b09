/*
 * Maps each Badge to a lowercase string and back; serialize and trackingName give the same
 * strings, and parseSortType inverts them, returning null for any other input.
 */
package app.brochure9

fun Badge.serialize(): String =
    when (this) {
        Badge.New -> "new"
        Badge.ExpiringSoon -> "expiring_soon"
        Badge.Popular -> "popular"
    }

fun Badge.trackingName(): String =
    when (this) {
        Badge.New -> "new"
        Badge.ExpiringSoon -> "expiring_soon"
        Badge.Popular -> "popular"
    }

fun String.parseSortType(): Badge? =
    when (this) {
        "new" -> Badge.New
        "expiring_soon" -> Badge.ExpiringSoon
        "popular" -> Badge.Popular
        else -> null
    }
