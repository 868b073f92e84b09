package app.favorites

import app.core.SuspendStore
import app.flow.Flow2
import favorites.FavoriteEntity

/**
 * Favorites are looked up by the pair of type and value.
 */
interface BrochureDao : SuspendStore<FavoriteEntity> {
    /**
     * The result is nullable, so callers must handle a missing match.
     */
    suspend fun getBrochureId(type: String, value: String): String?

    suspend fun getFavoriteByTypeAndValue(type: String, value: String): FavoriteEntity?

    fun observeCountByTypeAndValue(type: String, value: String): Flow2<Int>

    suspend fun clearAll()

    fun observeByType(type: String): Flow2<List<FavoriteEntity>>

    suspend fun getAll(): List<FavoriteEntity>

    fun observeAll(): Flow2<List<FavoriteEntity>>

    suspend fun countByTypeAndValue(type: String, value: String): Int
}
