/*
 * Keeps an application-scoped, de-duplicated set of experiment network models. Callers add or
 * clear entries directly, and each read also merges in every running experiment the user
 * participated in, once the A/B-test manager reports experiments as loaded.
 */
package com.taltatia.zenrorix.repository.experiments

import com.taltatia.ab_test.AbTestManager
import com.taltatia.api.model.hal.ExperimentNetworkModel
import com.taltatia.common.dependency_injection.ApplicationScope

@ApplicationScope
class ExperimentsRepositoryImpl(
    private val abTestManager: AbTestManager,
    private val experimentToExperimentNetworkModelMapper: ExperimentToExperimentNetworkModelMapper
) : ExperimentsRepository {

    /**
     * Entries persist across reads until clearExperiments; adding an equal model again leaves the
     * set unchanged.
     */
    private val _experimentNetworkModels = mutableSetOf<ExperimentNetworkModel>()

    override fun addExperiment(experimentNetworkModel: ExperimentNetworkModel) {
        this._experimentNetworkModels.add(experimentNetworkModel)
    }

    override fun clearExperiments() {
        this._experimentNetworkModels.clear()
    }

    override fun getExperimentNetworkModels(): List<ExperimentNetworkModel> {
        // takeIf yields null while experiments are not loaded, so nothing is merged then.
        val activeExperiments = abTestManager.takeIf { it.getAreExperimentsLoaded() }?.getRunningExperiments()
        if (!activeExperiments.isNullOrEmpty()) {
            _experimentNetworkModels.addAll(
                activeExperiments.values
                    .filter { experiment -> experiment.participated }
                    .map { experiment ->
                        experimentToExperimentNetworkModelMapper.map(experiment)
                    }
            )
        }

        // Returns a copy, so callers cannot change the set.
        return _experimentNetworkModels.toList()
    }
}
