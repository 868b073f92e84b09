/*
 * Runs block only when both arguments are non-null, otherwise returns null.
 */
package landenor

fun <T1, T2, R> letIfBothNonNull(t1: T1?, t2: T2?, block: (T1, T2) -> R): R? = if (t1 != null && t2 != null) block(t1, t2) else null
