/*
 * Extends SuspendStore of ExperimentEntity with provider-scoped operations: a suspend refresh and
 * fetch by provider name, plus a Flow of the experiment list.
 */
package experiments

import app.core.SuspendStore
import com.taltatia.ab_test.data.model.ExperimentEntity
import kotlinx.coroutines.flow.Flow

interface ExperimentRepository : SuspendStore<ExperimentEntity> {
    suspend fun refreshProvider(provider: String)
    fun experimentsFlow(): Flow<List<ExperimentEntity>>
    suspend fun fetchExperiments(provider: String): List<ExperimentEntity>
}
