package app.mvi

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.logging.Logger

abstract class MviViewModel<E, A, S : Any, Effect>(
    delegates: List<BaseViewModel<E, A>>,
    initialState: S,
    stateProcessor: StateProcessor<A, S>,
    processorDispatcher: CoroutineContext,
    isDebugEnabled: Boolean = false
) : ReducingStore<E, A, S>(
    delegates, initialState, stateProcessor, processorDispatcher, isDebugEnabled
) {

    /**
     * Unlimited channel: a send never waits for a collector, so effects are buffered here until
     * the screen collects [effects].
     */
    private val effectChannel = Channel<Effect>(Channel.UNLIMITED)
    val effects: Flow<Effect> = effectChannel.receiveAsFlow()

    init {
        // Forward the effects of every effect delegate into this view model's channel.
        delegates.filterIsInstance<EffectDelegate<*, *, *>>().forEach {
            // One coroutine per effect delegate, cancelled together with viewModelScope.
            viewModelScope.launch {
                // Unchecked cast; the element type is not verified at runtime here.
                val channel: Channel<Effect> = it.effectChannel as Channel<Effect>
                channel.receiveAsFlow().collect(EffectCollector())
            }
        }
    }

    private inner class EffectCollector : FlowCollector<Effect> {
        override suspend fun emit(value: Effect) {
            // A failed send is logged, and forwarding continues with the next effect.
            try {
                effectChannel.send(value)
            } catch (t: Throwable) {
                Logger.error(t, "Could not cast $value to effect")
            }
        }
    }
}
