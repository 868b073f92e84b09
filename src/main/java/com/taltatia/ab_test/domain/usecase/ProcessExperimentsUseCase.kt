/*
 * Reconciles incoming experiments with those stored for "apptimize", inserting unseen tests,
 * updating changed participated flags, and returning only the changed ones.
 */
package com.taltatia.ab_test.domain.usecase

import com.taltatia.ab_test.domain.model.Experiment
import com.taltatia.ab_test.domain.repository.ExperimentsHistoryRepository
import com.taltatia.common.log.Hipster

class ProcessExperimentsUseCase(private val experimentsRepository: ExperimentsHistoryRepository) {
    suspend fun run(experiments: List<Experiment>): List<Experiment> {
        //get current saved experiments
        val localExperiments = experimentsRepository.getExperiments("apptimize")
        val newExperiments = mutableListOf<Experiment>()

        experiments.forEach { experimentToAdd ->
            val localExperiment = localExperiments.find {
                // Matches by testId only; if several stored rows share an id, the first one is
                // used.
                it.testId == experimentToAdd.testId
            }

            if (localExperiment == null) {
                // Newly stored experiments are not added to the returned list.
                experimentsRepository.insert(experimentToAdd)
            } else if (localExperiment.participated != experimentToAdd.participated) {
                // Stored fields are kept except participated; the caller gets the incoming object
                // instead.
                experimentsRepository.update(localExperiment.copy(participated = experimentToAdd.participated))
                newExperiments.add(experimentToAdd)
            }
        }
        Hipster.d("Processed new experiments")

        //return new experiments found
        return newExperiments
    }

}
