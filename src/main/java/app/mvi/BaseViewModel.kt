package app.mvi

import kotlinx.coroutines.CoroutineScope

/**
 * A delegate of a [StoreBase]: it handles the store's events and emits actions to it. The store
 * binds the sinks and its scope before it starts the delegate.
 */
abstract class BaseViewModel<E, A> {

    private var actionHandler: ActionHandler<A>? = null
    private var eventHandler: EventHandler<E>? = null
    private var boundScope: CoroutineScope? = null

    /** The scope of the store this delegate is registered with. */
    protected val scope: CoroutineScope
        get() = checkNotNull(boundScope) { "$this is not registered with a store" }

    fun bindActions(handler: ActionHandler<A>) {
        actionHandler = handler
    }

    fun bindEvents(handler: EventHandler<E>) {
        eventHandler = handler
    }

    fun bindScope(scope: CoroutineScope) {
        boundScope = scope
    }

    suspend fun start() {
        onStart()
    }

    /** Runs once the delegate is registered; emits nothing unless overridden. */
    protected open suspend fun onStart() {}

    abstract suspend fun handleEvent(event: E)

    /** Hands an action to the store. */
    protected fun emit(action: A) {
        actionHandler?.dispatch(action)
    }

    /** Hands the new state to the store, as an action. */
    protected fun setState(state: A) {
        emit(state)
    }

    /** Posts an event to the store, which passes it to all its delegates. */
    protected fun sendEvent(event: E) {
        eventHandler?.post(event)
    }
}
