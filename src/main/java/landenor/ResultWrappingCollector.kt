/*
 * Adapts a collector of Result values, so each plain value emitted reaches it wrapped in
 * Result.success.
 */
package landenor

import kotlinx.coroutines.flow.FlowCollector

class ResultWrappingCollector<T>(private val collector: FlowCollector<Result<T>>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(Result.success(value))
    }
}
