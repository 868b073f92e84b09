package com.taltatia.zenrorix.repository.experiments

import com.taltatia.api.model.hal.ExperimentNetworkModel

interface ExperimentsRepository {
    /**
     * @param experimentNetworkModel - Experiment data model. The experiment will be
     *                                 ignored if it's already present in the `_experimentNetworkModels` set
     */
    fun addExperiment(experimentNetworkModel: ExperimentNetworkModel)

    fun clearExperiments()

    /**
     * The implementation returns a copied list, so callers cannot change the stored experiments
     * through it.
     */
    fun getExperimentNetworkModels(): List<ExperimentNetworkModel>
}
