/*
 * Base ViewModel that routes delegate traffic through two buffered shared flows, each collected in
 * viewModelScope on processorDispatcher. Actions from delegates reach processAction one at a time,
 * and events from sendEvent go to every registered delegate in registration order. State lives in
 * stateFlow, seeded from the subclass's initialState.
 */
package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import app.logging.Logger

abstract class StoreBase<E, A, S : Any>(
    processorDispatcher: CoroutineContext,
    isDebugEnabled: Boolean = false
) : ViewModel() {

    private var debugEnabled = isDebugEnabled

    private val delegates = mutableSetOf<BaseViewModel<E, A>>()
    /**
     * Neither flow replays, so values sent before the collector subscribes are lost; tryEmit never
     * suspends, and it returns false, dropping the value, once the 10-slot buffer is full.
     */
    private val events = MutableSharedFlow<E>(10)
    private val actions = MutableSharedFlow<A>(10)

    private val actionSink = ActionHandler(::emitAction)

    private fun emitAction(action: A) {
        if(debugEnabled) Logger.debug("Emitting action $action")
        val res = actions.tryEmit(action)
        if(debugEnabled) Logger.debug("Result from action $action = $res")
    }

    abstract suspend fun processAction(action: A)

    abstract val initialState: S

    /**
     * Lazy so the abstract initialState is read on first use, not while this base class is still
     * initializing and a subclass-backed value is unset.
     */
    protected val stateFlow: MutableStateFlow<S> by lazy {
        MutableStateFlow(loadInitialState())
    }

    private fun loadInitialState(): S {
        val state = initialState
        if(debugEnabled) Logger.debug("Initial state $state")
        return state
    }

    val state: Flow<S>
        get() = stateFlow

    open fun sendEvent(e: E) {
        if(debugEnabled) Logger.debug("onEvent $e")
        events.tryEmit(e)
    }

    protected fun isDebugEnabled(): Boolean {
        return debugEnabled
    }

    init {
        viewModelScope
            .launch(processorDispatcher) {
                // collect waits for processAction to return before taking the next action, so
                // actions run strictly in order; a thrown error is logged and collection goes on.
                actions.collect {
                    // Give other coroutines a chance to run before each action
                    yield()
                    try {
                        if(debugEnabled) Logger.debug("Processing action $it")
                        processAction(it)
                    } catch (e: Throwable) {
                        Logger.error(e, "Could not process action $it")
                    }
                }
            }

        viewModelScope
            .launch(processorDispatcher) {
                events.collect { event ->
                    yield()
                    // One delegate throwing does not stop the rest from receiving the event.
                    delegates.forEach { delegate ->
                        yield()
                        try {
                            if(debugEnabled) Logger.debug("$delegate Handling event $event")
                            delegate.handleEvent(event)
                        } catch (e: Throwable) {
                            Logger.error(e, "Could not handle event $event")
                        }
                    }
                }
            }
    }

    protected fun registerDelegate(delegate: BaseViewModel<E, A>) {
        if(debugEnabled) Logger.debug("Registering delegate $delegate")
        // Bindings are set before start runs; start uses viewModelScope's own dispatcher, not
        // processorDispatcher.
        delegate.bindActions(actionSink)
        delegate.bindEvents(::sendEvent)
        delegate.bindScope(viewModelScope)
        delegates += delegate
        viewModelScope
            .launch {
                delegate.start()
            }
    }

    companion object
}
