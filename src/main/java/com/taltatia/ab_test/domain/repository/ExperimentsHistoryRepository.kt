/*
 * Maps between domain experiments and database entities, passing each call straight through to the
 * database's experiment DAO.
 */
package com.taltatia.ab_test.domain.repository

import com.taltatia.ab_test.data.ExperimentsHistoryDatabase
import com.taltatia.ab_test.data.model.toDomain
import com.taltatia.ab_test.data.model.toEntity
import com.taltatia.ab_test.domain.model.Experiment

class ExperimentsHistoryRepository(private val db: ExperimentsHistoryDatabase) {

    /**
     * Loads stored rows for one provider name and converts each to the domain model.
     */
    suspend fun getExperiments(provider: String): List<Experiment> {
        return db.experimentDao().fetchExperiments(provider).map { it.toDomain() }
    }

    suspend fun insert(experiment: Experiment) {
        db.experimentDao().insertForId(experiment.toEntity())
    }

    suspend fun update(experiment: Experiment) {
        db.experimentDao().updateRecord(experiment.toEntity())
    }
}
