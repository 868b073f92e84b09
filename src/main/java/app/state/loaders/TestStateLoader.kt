/*
 * Builds the tracking events' test snippet from the experiments the user takes part in. It reads
 * one emission of the repository's experiments flow on the given context, keeps the entries with
 * participated set, and maps each to an ExperimentKraken.
 */
package app.state.loaders

import analytics.snippets.TestSnippet
import app.experiments.repository.ExperimentsRepository
import app.search.dto.ExperimentKraken
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The experiments the user takes part in, as the test snippet of the tracking events.
 */
internal class TestStateLoader(
    private val experimentsRepository: ExperimentsRepository,
    private val ioDispatcher: CoroutineContext,
) : StateLoader<TestSnippet> {

    /**
     * Because of first(), the result is a snapshot taken once, not a list that follows later
     * changes.
     */
    override suspend fun load(): TestSnippet = withContext(ioDispatcher) {
        TestSnippet(
            experimentsRepository.getExperiments().first().filter { it.participated }.map {
                // Ids are copied as their string form, and phase and cycle become text through
                // toString. With no participated experiment, the snippet gets an empty list.
                ExperimentKraken(
                    experimentId = it.testId.stringId,
                    experimentName = it.testName,
                    experimentType = it.testType,
                    variationId = it.enrolledVariantId.stringId,
                    variationName = it.enrolledVariantName,
                    provider = it.providerName,
                    phase = it.phase.toString(),
                    cycle = it.cycle.toString(),
                )
            }
        )
    }
}
