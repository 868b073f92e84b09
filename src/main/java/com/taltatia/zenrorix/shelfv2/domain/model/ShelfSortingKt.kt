/*
 * Maps an integer id to its ShelfSorting by matching each entry's id, so 0 gives NEW; any other
 * id, such as 5, logs a warning and falls back to NEARBY.
 */
@file:JvmName("ShelfSortingKt")

package com.taltatia.zenrorix.shelfv2.domain.model

import com.taltatia.common.log.Hipster

fun Int.toShelfSorting(): ShelfSorting {
    return when (this) {
        ShelfSorting.NEARBY.id -> ShelfSorting.NEARBY
        ShelfSorting.POPULAR.id -> ShelfSorting.POPULAR
        ShelfSorting.NEW.id -> ShelfSorting.NEW
        else -> {
            val fallbackSorting = ShelfSorting.NEARBY
            Hipster.w("Returning fallback sorting for id -> $this")
            return fallbackSorting
        }
    }
}
