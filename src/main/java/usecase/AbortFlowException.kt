package usecase

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/** Used internally to abort the original flow.
 * Must be checked if it belongs to the owner collector
 * on every rethrow.
 */
internal class AbortFlowException(private val owner: FlowCollector<*>) :
    CancellationException("Flow was aborted, no more elements needed") {

    fun checkOwner(owner: FlowCollector<*>) {
        // Rethrows an abort raised for a different collector, so only the matching takeWhile
        // swallows it.
        if (owner !== this.owner) throw this
    }

}
