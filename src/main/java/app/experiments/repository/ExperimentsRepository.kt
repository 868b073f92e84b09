/*
 * Stores and reads per-provider experiment enrolments through the experiments database's DAO.
 * Reads come as a live Flow of all experiments or as a one-off list for one provider, and
 * updateExperiments rewrites one provider's set. Private extension functions convert between the
 * database entity and the Experiment model, wrapping and unwrapping the ID value types.
 */
package app.experiments.repository

import app.brochure9.Experiment
import app.brochure9.ExperimentTestId
import app.brochure9.ExperimentVariantId
import com.taltatia.ab_test.data.ExperimentsHistoryDatabase
import com.taltatia.ab_test.data.model.ExperimentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The history of the experiments the user was enrolled in, per provider, kept in the experiments
 * database.
 */
class ExperimentsRepository(
    private val database: ExperimentsHistoryDatabase,
    private val ioDispatcher: CoroutineContext,
) {

    /** The experiments the user has taken part in, updated as the history changes. */
    fun getExperiments(): Flow<List<Experiment>> =
        database.experimentDao().experimentsFlow().map { entities -> entities.map { it.toExperiment() } }

    /**
     * Runs the query on ioDispatcher, so it can be called from the main thread. Only the rows of
     * providerName are returned, each mapped to an Experiment.
     */
    suspend fun getEnrolledExperiments(providerName: String): List<Experiment> = withContext(ioDispatcher) {
        database.experimentDao().fetchExperiments(providerName).map { it.toExperiment() }
    }

    /** Replaces the provider's stored experiments with the given ones. */
    suspend fun updateExperiments(providerName: String, experiments: List<Experiment>) = withContext(ioDispatcher) {
        val dao = database.experimentDao()
        // refreshProvider runs before the upserts, so the provider's new rows are written after
        // it. An empty list leaves only that call.
        dao.refreshProvider(providerName)
        experiments.forEach { dao.upsert(it.toEntity()) }
    }

    private fun ExperimentEntity.toExperiment() = Experiment(
        testId = ExperimentTestId(testId),
        testName = testName,
        testType = testType,
        enrolledVariantName = enrolledVariantName,
        enrolledVariantId = ExperimentVariantId(enrolledVariantId),
        participated = participated,
        providerName = provider,
        phase = phase,
        cycle = cycle,
    )

    /**
     * Field for field the reverse of toExperiment: the ID wrappers are unwrapped through stringId,
     * and providerName goes to provider.
     */
    private fun Experiment.toEntity() = ExperimentEntity(
        testId = testId.stringId,
        testName = testName,
        testType = testType,
        enrolledVariantId = enrolledVariantId.stringId,
        enrolledVariantName = enrolledVariantName,
        participated = participated,
        provider = providerName,
        phase = phase,
        cycle = cycle,
    )
}
