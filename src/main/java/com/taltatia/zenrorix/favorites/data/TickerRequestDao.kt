package com.taltatia.zenrorix.favorites.data

import androidx.room.Dao
import androidx.room.Query

import com.taltatia.common.db.BaseDao

/**
 * The DAO that allows to access and insert data for [TickerRequestDatabaseModel] with room
 */
@Dao
interface TickerRequestDao : BaseDao<TickerRequestDatabaseModel> {
    /**
     * Removes all ticker requests from the database.
     */
    @Query("DELETE FROM ticker_request")
    fun clearAll(): Unit

    /**
     * Deletes every row for the retailer, not just one.
     */
    @Query("DELETE FROM ticker_request WHERE retailerId = :retailerId")
    fun removeRetailerRequest(retailerId: Long)

    /**
     * Returns 0 when the retailer has no ticker request.
     */
    @Query("SELECT COUNT() from ticker_request WHERE retailerId = :retailerId")
    fun getTickerCountForRetailerid(retailerId: Long): Int
}
