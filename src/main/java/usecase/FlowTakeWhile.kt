package usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Returns a flow that emits the elements of this flow up to and including
 * the first one for which the given [predicate] returns true.
 */
public fun <T> Flow<T>.takeWhile(predicate: suspend (T) -> Boolean): Flow<T> = flow {
    val originalCollector = TakeWhileCollector(this, predicate)
    try {
        collect(originalCollector)
    } catch (e: AbortFlowException) {
        // Swallows only this collector's own abort, so the flow completes normally; any other
        // abort is rethrown.
        e.checkOwner(originalCollector)
    }
}

private class TakeWhileCollector<T>(
    private val collector: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Emitted before the test, so the element that satisfies predicate is included.
        collector.emit(value)
        if (predicate(value)) {
            // Throwing stops the upstream collect, so no further elements are produced.
            throw AbortFlowException(this)
        }
    }
}
