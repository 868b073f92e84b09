/*
 * Wires a participation-change listener into the A/B test manager, then initializes it with the
 * API key, all on the injected dispatcher.
 */
package experiments2

import app.experiments.AbTestManager
import app.experiments.ExperimentsChangeListener
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ApptimizeInitializer(
    private val apptimizeApiKey: String,
    private val abTestManager: AbTestManager,
    private val testParticipationChangedListener: ExperimentsChangeListener,
    private val ioDispatcher: CoroutineContext,
) {

    suspend fun initialize() {
        withContext(ioDispatcher) {
            // Set before initialize, so the listener is in place once the manager starts.
            abTestManager.experimentCallback = testParticipationChangedListener
            abTestManager.initialize(apptimizeApiKey)
        }
    }
}
