package com.taltatia.core.favorites.db

import androidx.room.RoomDatabase
import app.favorites.BrochureDao
import app.favorites.FavoriteDao

/**
 * Database for storing the user's favorites.
 */
abstract class FavoritesRoomDatabase : RoomDatabase() {
    /**
     * Get the access object for favorites table.
     */
    abstract fun favoriteDao(): FavoriteDao

    /**
     * Get the access object for the holder of the brochures.
     */
    abstract fun brochureDao(): BrochureDao
}
