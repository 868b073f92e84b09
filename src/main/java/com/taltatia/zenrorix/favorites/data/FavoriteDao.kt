/*
 * Room queries over the favorite table. Favorites can be looked up by id, by brochure through
 * favoriteResult, or by type with a value, subject or publisherId. Each type-based lookup has a
 * matching count query, and the DAO also offers full lists and a bulk delete.
 */
package com.taltatia.zenrorix.favorites.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.taltatia.common.db.BaseDao

@Dao
interface FavoriteDao : BaseDao<FavoriteDatabaseModel> {

    // Tables as FavoriteMigrations create them (favorite, favoriteResult); favorite has no brochureId, so favoriteResult leads to it.
    @Query("SELECT * FROM favorite WHERE id IN (SELECT favoriteId FROM favoriteResult WHERE brochureId=:brochureId)")
    fun getFavoriteForBrochureId(brochureId: Long): FavoriteDatabaseModel

    @Query("SELECT * FROM favorite WHERE id=:id")
    fun getFavorite(id: Long): FavoriteDatabaseModel

    @Query("SELECT * FROM favorite WHERE type=:type AND value=:value")
    fun getFavoriteByTypeAndValue(type: String, value: String): FavoriteDatabaseModel

    /**
     * Returns a count rather than a row, so a result of 0 shows that getFavoriteByTypeAndValue has
     * no row to return.
     */
    @Query("SELECT Count(*) FROM favorite WHERE type=:type AND value=:value")
    fun getFavoriteCountByTypeAndValue(type: String, value: String): Int

    /**
     * The nullable result comes back null when no row matches the type and subject.
     */
    @Query("SELECT * FROM favorite WHERE type=:type AND subject=:subject")
    fun getFavoriteByTypeAndSubject(type: String, subject: String): FavoriteDatabaseModel?

    @Query("SELECT Count(*) FROM favorite WHERE type=:type AND subject=:subject")
    fun getFavoriteCountByTypeAndSubject(type: String, subject: String): Int

    /**
     * LOWER on both sides lets 'Milk' match 'milk'; SQLite's built-in LOWER folds only ASCII
     * letters.
     */
    @Query("SELECT * FROM favorite WHERE type=:type AND LOWER(subject)=LOWER(:subject)")
    fun getFavoriteByTypeAndSubjectCaseInsensitive(type: String, subject: String): FavoriteDatabaseModel?

    @Query("SELECT Count(*) FROM favorite WHERE type=:type AND LOWER(subject)=LOWER(:subject)")
    fun getFavoriteCountByTypeAndSubjectCaseInsensitive(type: String, subject: String): Int

    @Query("SELECT * FROM favorite WHERE type=:type AND publisherId=:publisherId")
    fun getFavoriteByTypeAndPublisherId(type: String, publisherId: Long): FavoriteDatabaseModel?

    @Query("SELECT Count(*) FROM favorite WHERE type=:type AND publisherId=:publisherId")
    fun getFavoriteCountByTypeAndPublisherId(type: String, publisherId: Long): Int

    /**
     * Lists the highest id first and returns an empty list when the table is empty.
     */
    @Query("SELECT * FROM favorite ORDER BY id DESC")
    fun getAll(): List<FavoriteDatabaseModel>

    /**
     * Uses the same ordering as getAll, but Room re-runs the query and emits a fresh list whenever
     * the favorite table changes.
     */
    @Query("SELECT * FROM favorite ORDER BY id DESC")
    fun getAllLiveData(): LiveData<List<FavoriteDatabaseModel>>

    /**
     * favoriteResult rows must go first: their foreign key takes no action.
     */
    @Query("DELETE FROM favorite")
    fun clearAll()

}
