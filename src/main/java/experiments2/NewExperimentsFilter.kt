/*
 * Compares incoming experiments for a provider against the stored enrolled ones, saves the
 * incoming list, and returns only those whose participated flag changed.
 */
package experiments2

import app.brochure9.Experiment
import app.logging.Logger
import app.experiments.repository.ExperimentsRepository

/**
 * If an experiment participant status changes, the experiment will be contained in the returned list
 */
class NewExperimentsFilter(
    private val experimentsRepository: ExperimentsRepository,
) {

    suspend fun filterNewExperiments(
        providerName: String,
        experiments: List<Experiment>,
    ): List<Experiment> {
        // Read before the update below, so the comparison uses the previously stored state rather
        // than the list just written.
        val oldExperiments = experimentsRepository.getEnrolledExperiments(providerName)
        val newExperiments = experiments
        experimentsRepository.updateExperiments(providerName, newExperiments)

        return newExperiments.mapNotNull { newExperiment ->
            val oldParticipationStatus =
                oldExperiments
                    .find { oldExperiment -> oldExperiment.testId == newExperiment.testId }
                    ?.participated
            // Experiments with no stored match by testId give null here and are dropped; for
            // example, stored false and incoming true is kept, while a brand-new testId is not.
            val isNewParticipant = oldParticipationStatus != null && oldParticipationStatus != newExperiment.participated
            if (isNewParticipant) {
                newExperiment
            } else {
                null
            }
        }.also {
            Logger.info("Processed new experiments")
        }
    }
}
