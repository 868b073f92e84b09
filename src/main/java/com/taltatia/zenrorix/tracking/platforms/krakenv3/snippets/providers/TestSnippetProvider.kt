package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers

import com.taltatia.api.model.hal.ExperimentKraken
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepository
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.TestSnippet

@ApplicationScope
class TestSnippetProvider(
    private val experimentsRepository: ExperimentsRepository
) : SnippetProvider<TestSnippet> {

    /**
     * The experiments are read on every call, so the snippet follows the current assignments. An
     * empty repository gives a snippet with an empty list.
     */
    override fun getSnippet(): TestSnippet {
        val experimentNetworkModels = experimentsRepository.getExperimentNetworkModels()
        return TestSnippet(
            experimentNetworkModels.map {
                // Each network model maps to exactly one entry, in the same order, and its
                // variation fields become the variant fields.
                ExperimentKraken(
                    experiment_id = it.experimentId,
                    experiment_name = it.experimentName,
                    variant_id = it.variationId,
                    variant_name = it.variationName,
                    provider = it.provider
                )
            }
        )
    }
}
