/*
 * Derives state through a StateProcessor: a launched coroutine may swap in a non-null initial
 * state from the processor, delegates are then registered, and each collected action is reduced to
 * a new state that is emitted to stateFlow.
 */
package app.mvi

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import app.logging.Logger

abstract class ReducingStore<E, A, S : Any>(
    delegates: List<BaseViewModel<E, A>>,
    override val initialState: S,
    private val stateProcessor: StateProcessor<A, S>,
    processorDispatcher: CoroutineContext,
    isDebugEnabled: Boolean = false
) : StoreBase<E, A, S>(processorDispatcher, isDebugEnabled) {

    init {
        viewModelScope
            .launch {
                val overridenState = stateProcessor.getInitialState()
                if (overridenState != null) {
                    if(isDebugEnabled) Logger.debug("Overridden initial state $overridenState")
                    stateFlow.emit(overridenState)
                }
            }
        delegates.forEach { registerDelegate(it) }
    }

    override suspend fun processAction(action: A) {
        // reduce is given only the action, never the current value of stateFlow.
        val newState = stateProcessor.reduce(action)
        if(isDebugEnabled()) Logger.debug("New state $newState")
        stateFlow.emit(newState)
    }
}
