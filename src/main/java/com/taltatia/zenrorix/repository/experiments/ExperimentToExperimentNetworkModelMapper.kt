/*
 * Converts a domain A/B-test Experiment into an ExperimentNetworkModel, turning the numeric test
 * and enrolled-variant ids into strings and copying their names.
 */
package com.taltatia.zenrorix.repository.experiments

import com.taltatia.ab_test.domain.model.Experiment
import com.taltatia.api.model.hal.ExperimentNetworkModel
import com.taltatia.common.util.Mapper

class ExperimentToExperimentNetworkModelMapper : Mapper<Experiment, ExperimentNetworkModel> {
    override fun map(from: Experiment): ExperimentNetworkModel {
        // The provider is a fixed literal, the same for every mapped experiment.
        return ExperimentNetworkModel(
            experimentId = from.testId.toString(),
            experimentName = from.testName,
            variationId = from.enrolledVariantId.toString(),
            variationName = from.enrolledVariantName,
            provider = "apptimize"
        )
    }
}
