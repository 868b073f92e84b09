/*
 * Turns each item into a new state; the initial state is optional and null by default.
 */
package app.mvi

interface StateProcessor<A, S> {
    suspend fun reduce(item: A): S

    suspend fun getInitialState(): S? = null
}
