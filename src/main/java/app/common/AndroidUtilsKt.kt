package app.common

import android.app.PendingIntent
import android.os.Build
import android.os.Bundle

/**
 * Returns a new list without the first match, e.g. [1, 2, 1] with "== 1" gives [2, 1].
 */
fun <T> List<T>.removeFirstMatch(predicate: (T) -> Boolean): List<T> {
    // NOTE: A filter approach will not work here, as we want to remove only the first element that
    // matches
    var firstValueRemoved = false
    return buildList {
        this@removeFirstMatch.forEach {
            // The short-circuit means predicate is not called again after the first match.
            if (!firstValueRemoved && predicate(it)) {
                firstValueRemoved = true
            } else {
                add(it)
            }
        }
    }
}

fun Bundle.requireString(key: String): String {
    // Throws IllegalStateException naming the key when it is absent or null.
    return checkNotNull(getString(key)) { "required argument $key not found." }
}

/** Adds the mutability flag, or returns this if sdk < 31 */
fun Int.withMutabilityFlag(immutable: Boolean): Int {
    val immutabilityFlag = if (immutable) {
        PendingIntent.FLAG_IMMUTABLE
    } else {
        PendingIntent.FLAG_MUTABLE
    }
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this or immutabilityFlag
    } else {
        this
    }
}
