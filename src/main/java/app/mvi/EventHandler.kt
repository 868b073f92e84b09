/*
 * Single-method callback through which an event of type E is posted.
 */
package app.mvi

fun interface EventHandler<E> {
    fun post(event: E)
}
