package app.state.loaders

import kraken.event.EventSnippet

/**
 * The base interface for classes collecting state information.
 * This info can be used in other data snippets.
 */
interface StateLoader<T : EventSnippet> {
    /**
     * This is suspending, so implementations may do I/O or wait with timeouts.
     */
    suspend fun load(): T
}
