/*
 * Room queries over favoriteResult rows, each tying one favorite to one brochure page. Reads go by
 * favorite, by a list of brochures, by one brochure, or by brochure page. Deletes go by brochure
 * page, by favorite, or clear the whole table.
 */
package com.taltatia.zenrorix.favorites.data

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.taltatia.common.db.BaseDao

@Dao
interface FavoriteBrochureDao : BaseDao<FavoriteBrochureDatabaseModel> {

    // The table as FavoriteMigrations create it: favoriteResult, not favorite_brochures.

    @Update
    fun updateAll(favoriteBrochureResults: Array<FavoriteBrochureDatabaseModel>)

    @Query("SELECT * FROM favoriteResult WHERE favoriteId=:favoriteId")
    fun getBrochuresForFavorite(favoriteId: Long): List<FavoriteBrochureDatabaseModel>

    /**
     * DISTINCT collapses several favorited pages of one brochure into a single id.
     */
    @Query("SELECT DISTINCT brochureId FROM favoriteResult WHERE favoriteId=:favoriteId")
    fun getBrochureIdsForFavorite(favoriteId: Long): List<Long>

    /**
     * Returns only those given ids that have at least one row, each id once.
     */
    @Query("SELECT DISTINCT brochureId FROM favoriteResult WHERE brochureId IN(:brochureIds)")
    fun filterFavoriteBrochures(brochureIds: List<Long>): List<Long>

    /**
     * Counting distinct ids under an equality filter yields only 0 or 1; for example, three saved
     * pages of one brochure still give 1.
     */
    @Query("SELECT COUNT(DISTINCT brochureId) FROM favoriteResult WHERE brochureId=:brochureId")
    fun getBrochureFavoritesCountForBrochureId(brochureId: Long): Int

    /**
     * Removes that page's rows under every favorite at once.
     */
    @Query("DELETE FROM favoriteResult WHERE brochureId=:brochureId AND page=:pageNumber")
    fun deleteBrochureFavorite(brochureId: Long, pageNumber: Int)

    /**
     * Must run before the parent favorite is deleted: the foreign key takes no action.
     */
    @Query("DELETE FROM favoriteResult WHERE favoriteId=:favoriteId")
    fun deleteForFavorite(favoriteId: Long)

    @Query("SELECT * FROM favoriteResult WHERE brochureId=:brochureId AND page=:pageNumber")
    fun getBrochuresForBrochureIdAndPage(brochureId: Long, pageNumber: Int): List<FavoriteBrochureDatabaseModel>

    @Query("DELETE FROM favoriteResult")
    fun clearAll()

}
