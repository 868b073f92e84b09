/*
 * Builds the krakenv3 test snippet from the experiments held by ExperimentsRepository by copying
 * each experiment network model into an ExperimentKraken.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.providers

import com.taltatia.api.content.model.hal.ExperimentKraken
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepository
import com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets.TestSnippet

@ApplicationScope
class TestSnippetProvider(
    private val experimentsRepository: ExperimentsRepository
) : SnippetProvider<TestSnippet> {

    /**
     * The snippet is recomputed on every read, so newly loaded experiments appear in the next
     * snippet, and an empty repository list yields a TestSnippet with an empty list.
     */
    override val snippet: TestSnippet get() {
        val experimentNetworkModels = experimentsRepository.getExperimentNetworkModels()
        return TestSnippet(
            experimentNetworkModels.map {
                // Each field is copied one for one, and map keeps the order of the repository
                // list.
                ExperimentKraken(
                    experimentId = it.experimentId,
                    experimentName = it.experimentName,
                    variationId = it.variationId,
                    variationName = it.variationName,
                    provider = it.provider
                )
            }
        )
    }
}
