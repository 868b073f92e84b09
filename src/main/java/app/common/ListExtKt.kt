/*
 * Returns a new list of the same size in which every element matching the predicate is replaced by
 * newValue.
 */
package app.common

fun <T> List<T>.replaceMatching(newValue: T, predicate: (T) -> Boolean): List<T> {
    return buildList(capacity = this@replaceMatching.size) {
        // Unlike removeFirstMatch, all matches are affected: for [1, 2, 1] with newValue 9 and a
        // predicate matching 1, the result is [9, 2, 9].
        this@replaceMatching.forEach { original ->
            val result = if (predicate(original)) {
                newValue
            } else {
                original
            }
            add(result)
        }
    }
}
