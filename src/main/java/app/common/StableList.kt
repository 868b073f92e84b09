package app.common

import androidx.compose.runtime.Immutable

/**
 * A read-only copy of a list that compares by content, so it can serve as a cache key and as a
 * stable Compose parameter.
 */
@Immutable
class StableList<T> private constructor(private val items: List<T>) : List<T> by items {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StableList<*>) return false
        return items == other.items
    }

    override fun hashCode(): Int = items.hashCode()

    override fun toString(): String = items.toString()

    companion object {
        fun <T> of(items: List<T>): StableList<T> = StableList(items.toList())
    }
}
