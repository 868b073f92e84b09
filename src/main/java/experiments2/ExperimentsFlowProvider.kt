/*
 * Exposes the repository's experiment stream as a Flow, passing it through unchanged with no
 * filtering or mapping.
 */
package experiments2

import app.brochure9.Experiment
import kotlinx.coroutines.flow.Flow
import app.experiments.repository.ExperimentsRepository

class ExperimentsFlowProvider(
    private val experimentsRepository: ExperimentsRepository,
) {

    fun getExperiments(): Flow<List<Experiment>> {
        return experimentsRepository.getExperiments()
    }
}
