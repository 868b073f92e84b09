/*
 * Storage contract for favorite entities looked up by type and value. It offers suspend one-shot
 * reads alongside Flow observers of the same data.
 */
package app.favorites

import app.core.SuspendStore
import kotlinx.coroutines.flow.Flow
import favorites.FavoriteEntity

interface BrochureDao : SuspendStore<FavoriteEntity> {
    /**
     * Throws when no favorite has this type and value.
     */
    suspend fun getBrochureId(type: String, value: String): String

    /**
     * Returns null when nothing matches, where getBrochureId throws.
     */
    suspend fun getFavoriteByTypeAndValue(type: String, value: String): FavoriteEntity?

    fun observeCountByTypeAndValue(type: String, value: String): Flow<Int>

    suspend fun clearAll()

    fun observeByType(type: String): Flow<List<FavoriteEntity>>

    suspend fun getAll(): List<FavoriteEntity>

    fun observeAll(): Flow<List<FavoriteEntity>>

    /**
     * One-shot form of observeCountByTypeAndValue.
     */
    suspend fun countByTypeAndValue(type: String, value: String): Int
}
