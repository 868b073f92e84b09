/*
 * Room DAO for stored experiment rows, adding to BaseDao a suspend query for one provider's rows.
 */
package com.taltatia.ab_test.data

import androidx.room.Dao
import androidx.room.Query
import com.taltatia.ab_test.data.model.ExperimentEntity
import com.taltatia.common.db.BaseDao

@Dao
interface ExperimentDao : BaseDao<ExperimentEntity> {

    @Query("select * from experiments where provider = :provider")
    suspend fun getExperimentsFor(provider: String): List<ExperimentEntity>
}
