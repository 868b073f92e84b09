/*
 * Room database at schema version 11 over the favorite, ticker request and favorite brochure
 * tables, whose implementation and three DAO getters are generated by Room.
 */
package com.taltatia.zenrorix.favorites.data

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room database providing [FavoriteDao], [FavoriteBrochureDao] and [TickerRequestDao]
 */
@Database(
        entities = [
            FavoriteDatabaseModel::class,
            TickerRequestDatabaseModel::class,
            FavoriteBrochureDatabaseModel::class],
        version = 11,
        exportSchema = false
)
abstract class FavoritesRoomDatabase : RoomDatabase() {
    abstract fun favoriteDao(): FavoriteDao
    abstract fun tickerRequestDao(): TickerRequestDao
    abstract fun favoriteBrochureDao(): FavoriteBrochureDao
}
