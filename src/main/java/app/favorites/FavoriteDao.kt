/*
 * Storage contract for favorite brochure holder entities, with counts and deletions keyed either
 * by brochure id or by favorite index.
 */
package app.favorites

import app.core.SuspendStore
import kotlinx.coroutines.flow.Flow
import favorites.FavoriteBrochureHolderEntity

interface FavoriteDao : SuspendStore<FavoriteBrochureHolderEntity> {

    suspend fun getAll(): List<FavoriteBrochureHolderEntity>

    fun observeCount(): Flow<Int>

    suspend fun clearAll()

    /**
     * This count and countBrochures return a nullable Int, unlike the counts in BrochureDao.
     */
    fun observeBrochureCount(brochureId: String): Flow<Int?>

    suspend fun countBrochures(brochureId: String): Int?

    suspend fun deleteFavorite(favoriteIndex: Long)

    suspend fun getFavoriteResults(favoriteIndex: Long): List<FavoriteBrochureHolderEntity>

    suspend fun deleteBrochure(brochureId: String)
}
