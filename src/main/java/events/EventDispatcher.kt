package events

/**
 * Takes the events that a view module sends to its store.
 */
fun interface EventDispatcher<E> {
    fun dispatch(event: E)
}
